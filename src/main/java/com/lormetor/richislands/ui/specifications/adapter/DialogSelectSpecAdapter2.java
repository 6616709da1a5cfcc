/*
 * Shows ValueBean entries as labels and highlights a single adapter position stored in this
 * adapter.
 */
package com.lormetor.richislands.ui.specifications.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lormetor.richislands.R;
import com.lormetor.richislands.ui.specifications.bean.ValueBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DialogSelectSpecAdapter2 extends BaseQuickAdapter<ValueBean, BaseViewHolder> {
  /**
   * The selected adapter position. It defaults to 0, so the first entry starts out highlighted.
   */
  private int currentSelectPosition = 0;

  public DialogSelectSpecAdapter2(int layoutResId, @Nullable List<ValueBean> data) {
    super(layoutResId, data);
  }

  public int getCurrentSelectPosition() {
    return currentSelectPosition;
  }

  /**
   * Just records the position. Visible rows change only when the adapter rebinds them, so a notify
   * call is needed for the highlight to move.
   */
  public void setCurrentSelectPosition(int currentSelectPosition) {
    this.currentSelectPosition = currentSelectPosition;
  }

  @Override
  protected void convert(@NotNull BaseViewHolder holder, @Nullable ValueBean valueBean) {
    holder.setText(R.id.tv_specification_name,valueBean.getValue());
    // Matched against the holder's adapter position. With selection 0, row 0 shows the selected
    // shape and #fb5600 text, and rows 1 and up show the grey 4dp shape and #333333 text.
    if (currentSelectPosition == holder.getAdapterPosition()) {
      holder.setBackgroundResource(R.id.tv_specification_name, R.drawable.shape_selected_spec);
      holder.setTextColor(R.id.tv_specification_name, Color.parseColor("#fb5600"));
    } else {
      holder.setBackgroundResource(R.id.tv_specification_name, R.drawable.shape_common_grey_4dp);
      holder.setTextColor(R.id.tv_specification_name, Color.parseColor("#333333"));
    }
  }
}
