/*
 * Lists SpecificationDetailBean rows. Each row shows a name read at bind time from two input views
 * held by the bean, a line with price, stock and collage price, and a thumbnail that is loaded by
 * Glide or falls back to a placeholder. Taps on the image and on ll_edit_specification are
 * reported through the adapter's child click callbacks.
 */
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

public class SpecificationDetailAdapter extends BaseQuickAdapter<SpecificationDetailBean, BaseViewHolder> {

  /**
   * Applied to every loaded image: corners are rounded with a 4-pixel radius and the image is
   * center cropped, in that order.
   */
  MultiTransformation multi = new MultiTransformation(new RoundedCorners(4), new CenterCrop());
  RequestOptions options = RequestOptions.bitmapTransform(multi);

  private Context context;
  View firstView;

  /**
   * firstView is kept only for getFirstView; convert reads each item's own views instead. context
   * is used for the Glide loads.
   */
  public SpecificationDetailAdapter(int layoutResId, @Nullable List<SpecificationDetailBean> data,View firstView,Context context) {
    super(layoutResId, data);
    this.firstView = firstView;
    this.context = context;
    // Registering these ids lets a child click listener on the adapter receive taps on the image
    // and on the edit area.
    addChildClickViewIds(R.id.iv_specification_image,R.id.ll_edit_specification);
  }


  public View getFirstView() {
    return firstView;
  }

  @Override
  protected void convert(@NotNull BaseViewHolder helper, @Nullable SpecificationDetailBean item) {
    // This local firstView shadows the field and comes from the item.
    View firstView = item.getFirstView();
    View secondView = item.getSecondView();
    if(firstView!=null && secondView!=null){
      EditText firstEditText = firstView.findViewById(R.id.et_name);
      EditText secondEditText = secondView.findViewById(R.id.et_name);
      if(firstEditText!=null && secondEditText!=null){
        // The text is read from each view's et_name at bind time, so "Red" and "XL" give
        // "Red-XL;". If either view or EditText is missing, the name text is not set on this bind.
        helper.setText(R.id.tv_specification_name,firstEditText.getText().toString()+"-"+secondEditText.getText().toString()+";");
      }
    }
    // With price 12.5, stock 3 and collage price 10, this reads 价格：¥12.5，库存：3，拼单价：￥10.
    helper.setText(R.id.tv_specification_detail, "价格：¥" + item.getGoodPrice() + "，库存：" + item.getGoodstock()+"，拼单价：￥"+item.getGoodCollagePrice());
    // isEmpty treats both null and "" as empty, and both show the gg_tjtp drawable.
    if (TextUtils.isEmpty(item.getGoodImage())) {
      helper.setImageResource(R.id.iv_specification_image, R.drawable.gg_tjtp);
    } else {
      Glide.with(context).load(item.getGoodImage()).apply(options)
          .into((ImageView) helper.getView(R.id.iv_specification_image));
    }
  }
}
