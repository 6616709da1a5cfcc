package com.lormetor.richislands.ui.specifications.bean;

import java.util.List;

/**
 * A product's specs as spec_info returns them. spec holds the levels (one, or two for a
 * two-level spec), each a title and its values; specArray holds one sellable combination per
 * entry. Values are matched to combinations by id. Parsed only, never built or sent.
 */
public class EditSpecificationBean {

    private List<SpecBean> spec;
    private List<SpecArrayBean> specArray;

    public List<SpecBean> getSpec() {
        return spec;
    }

    public List<SpecArrayBean> getSpecArray() {
        return specArray;
    }

    /**
     * One spec level. title may be null; the dialogs then keep their own label.
     */
    public static class SpecBean {
        private ValueBean title;
        private List<ValueBean> value;

        public ValueBean getTitle() {
            return title;
        }

        public List<ValueBean> getValue() {
            return value;
        }
    }

    /**
     * One sellable combination. spec lists its value per level: index 0 the first level, index 1
     * the second. id is the spec id sent on with cart, order and draw requests. price, stock and
     * much (the group price) are text; stock "0" means sold out.
     */
    public static class SpecArrayBean {
        private String id;
        private List<ValueBean> spec;
        private String price;
        private String stock;
        private String much;
        private String img;

        public String getId() {
            return id;
        }

        public List<ValueBean> getSpec() {
            return spec;
        }

        public String getPrice() {
            return price;
        }

        public String getStock() {
            return stock;
        }

        public String getMuch() {
            return much;
        }

        public String getImg() {
            return img;
        }
    }
}
