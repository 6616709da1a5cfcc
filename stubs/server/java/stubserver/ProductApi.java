package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The catalogue: categories of a product type (1 goods, 2 brands, 3 innovations) and the pages of
 * products under them, from the seeded categories and products.
 */
class ProductApi {
    static void register(StubServer s) {
        State st = s.state;

        // Categories as TypeListBean: typeId is a String there.
        s.route("api/Product/type_list", req -> {
            String productType = req.need("productType", "请选择产品类型");
            JsonArray list = new JsonArray();
            for (Category c : st.categoriesOf(productType)) {
                JsonObject o = new JsonObject();
                o.addProperty("typeId", String.valueOf(c.typeId));
                o.addProperty("typeName", c.typeName);
                list.add(o);
            }
            return list;
        });

        // Categories as ProductTypeBean (typeId an int), under api/Apply. The search box of the
        // category chooser sends name, a part of the category's name; "" or none lists them all.
        s.route("api/Apply/product_type", req -> {
            String productType = req.need("productType", "请选择产品类型");
            String name = req.get("name").trim();
            JsonArray list = new JsonArray();
            for (Category c : st.categoriesOf(productType)) {
                if (c.typeName.contains(name)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("typeId", c.typeId);
                    o.addProperty("typeName", c.typeName);
                    list.add(o);
                }
            }
            return list;
        });

        // One page of ProductListBean. Each filter applies when the field is sent non-empty:
        // productType, typeId (category), name (part of the title) and years (patent year).
        // Pages count from 1; a page past the end has an empty list.
        s.route("api/Product/lists", req -> {
            String productType = req.get("productType").trim();
            String typeId = req.get("typeId").trim();
            String name = req.get("name").trim();
            String years = req.get("years").trim();
            List<Product> found = new ArrayList<>();
            for (Product p : st.products) {
                if (p.status == 1
                        && (productType.isEmpty() || String.valueOf(p.productType).equals(productType))
                        && (typeId.isEmpty() || String.valueOf(p.typeId).equals(typeId))
                        && (name.isEmpty() || p.title.contains(name))
                        && (years.isEmpty() || p.years.equals(years))) {
                    found.add(p);
                }
            }
            JsonArray list = new JsonArray();
            for (Product p : req.pageOf(found)) {
                list.add(p.listItem(s));
            }
            return req.paged("list", list);
        });
    }
}
