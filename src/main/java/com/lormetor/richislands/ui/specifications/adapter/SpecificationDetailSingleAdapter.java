package com.lormetor.richislands.ui.specifications.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lormetor.richislands.R;
import com.lormetor.richislands.ui.specifications.bean.SpecificationDetailBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Lists SpecificationDetailBean rows for a single specification. Each row shows the text of one
 * input view held by the bean, a price, stock and collage price line, and a thumbnail that is
 * loaded by Glide or replaced by a placeholder. Taps on the image and on ll_edit_specification go
 * to the adapter's child click callbacks.
 */
public class SpecificationDetailSingleAdapter extends BaseQuickAdapter<SpecificationDetailBean, BaseViewHolder> {
    /**
     * Every loaded thumbnail gets 4-pixel rounded corners followed by a center crop.
     */
    MultiTransformation multi = new MultiTransformation(new RoundedCorners(4), new CenterCrop());
    RequestOptions options = RequestOptions.bitmapTransform(multi);

    private Context mContext;

    public SpecificationDetailSingleAdapter(int layoutResId, @Nullable List<SpecificationDetailBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        // These ids must be registered for the child click listener to receive taps on them.
        addChildClickViewIds(R.id.iv_specification_image, R.id.ll_edit_specification);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable SpecificationDetailBean item) {

        // Only the first view is read here, so the name has no separator or suffix: an et_name
        // holding "Red" shows as "Red".
        View firstView = item.getFirstView();
        if (firstView != null) {
            EditText firstEditText = firstView.findViewById(R.id.et_name);
            // If the view or its et_name is missing, the name text is left unset on this bind.
            if (firstEditText != null) {
                helper.setText(R.id.tv_specification_name, firstEditText.getText().toString());
            }
        }

        // For price 8, stock 20 and collage price 6, this shows 价格：¥8，库存：20，拼单价：￥6.
        helper.setText(R.id.tv_specification_detail, "价格：¥" + item.getGoodPrice() + "，库存：" + item.getGoodstock() + "，拼单价：￥" + item.getGoodCollagePrice());
        // A null or empty image address falls back to the gg_tjtp drawable; anything else is
        // loaded through mContext with the rounded, cropped options.
        if (TextUtils.isEmpty(item.getGoodImage())) {
            helper.setImageResource(R.id.iv_specification_image, R.drawable.gg_tjtp);
        } else {
            Glide.with(mContext).load(item.getGoodImage()).apply(options)
                    .into((ImageView) helper.getView(R.id.iv_specification_image));
        }
    }
}
