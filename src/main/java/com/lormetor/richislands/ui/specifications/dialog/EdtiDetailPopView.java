/*
 * Centered popup for editing one specification row's price, stock and collage price. It is built
 * with the row's current values and a finish listener. onCreate pre-fills the three inputs, and
 * the confirm button reports the three strings back only once all are non-empty, then closes.
 * Cancel closes without reporting anything.
 */
package com.lormetor.richislands.ui.specifications.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.company.common.util.UIUtil;
import com.lormetor.richislands.R;
import com.lormetor.richislands.ui.specifications.bean.SpecificationDetailBean;
import com.lormetor.richislands.ui.specifications.inter.OnEditFinishListener;
import com.lxj.xpopup.core.CenterPopupView;

public class EdtiDetailPopView extends CenterPopupView {
    private EditText et_price, et_stock, et_collagePrice;
    private TextView tv_cancel, tv_sure;
    private OnEditFinishListener onEditFinishListener;
    /**
     * Row being edited; may be null, in which case every input starts blank.
     */
    SpecificationDetailBean detailBean_hasEdit;

    public EdtiDetailPopView(@NonNull Context context, SpecificationDetailBean detailBean_hasEdit, OnEditFinishListener onEditFinishListener) {
        super(context);
        this.onEditFinishListener = onEditFinishListener;
        this.detailBean_hasEdit = detailBean_hasEdit;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        et_price = findViewById(R.id.et_price);
        et_stock = findViewById(R.id.et_stock);
        et_collagePrice = findViewById(R.id.et_collagePrice);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_sure = findViewById(R.id.tv_sure);
        // A field is copied into its input only when it is non-empty and not the 未设置 marker, so an
        // unset value shows as an empty box instead of that text.
        if (detailBean_hasEdit != null) {
            if (!TextUtils.isEmpty(detailBean_hasEdit.getGoodPrice()) && !TextUtils.equals(detailBean_hasEdit.getGoodPrice(), "未设置")) {
                et_price.setText(detailBean_hasEdit.getGoodPrice());
            }

            if (!TextUtils.isEmpty(detailBean_hasEdit.getGoodstock()) && !TextUtils.equals(detailBean_hasEdit.getGoodstock(), "未设置")) {
                et_stock.setText(detailBean_hasEdit.getGoodstock());
            }

            if (!TextUtils.isEmpty(detailBean_hasEdit.getGoodCollagePrice()) && !TextUtils.equals(detailBean_hasEdit.getGoodCollagePrice(), "未设置")) {
                et_collagePrice.setText(detailBean_hasEdit.getGoodCollagePrice());
            }
        }

        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order price, stock, collage price; the first empty one shows a
                // toast and returns, leaving the popup open so the user can fill it in. Values are
                // passed on as raw text, with no numeric parsing here.
                if (TextUtils.isEmpty(et_price.getText().toString())) {
                    UIUtil.toast("请输入价格");
                    return;
                }
                if (TextUtils.isEmpty(et_stock.getText().toString())) {
                    UIUtil.toast("请输入库存");
                    return;
                }
                if (TextUtils.isEmpty(et_collagePrice.getText().toString())) {
                    UIUtil.toast("请输入拼单价");
                    return;
                }
                // The listener runs before dismiss, so the caller receives the values while the
                // popup is still shown.
                if (onEditFinishListener != null) {
                    onEditFinishListener.onEditFinish(et_price.getText().toString(), et_stock.getText().toString(), et_collagePrice.getText().toString());
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_edit_specification_layout;
    }
}
