/*
 * Inflates a one-button dialog, binds its button through ButterKnife in onCreateView, releases
 * that binding in onDestroyView, and reports the close to an optional listener from onDismiss.
 */
package com.lormetor.richislands.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lormetor.richislands.R;

/**
 * Tells the user that the application was sent and waits for review. However it closes, the
 * listener is told once.
 */
public class ApplySuccessDialogFragment extends DialogFragment {

    /**
     * Set in onCreateView; onDestroyView calls unbind on it, which throws if it was already
     * released.
     */
    private Unbinder bind;
    private OnClickListener listener;

    /**
     * Can be set before or after showing; only a listener present at the moment the dialog is
     * dismissed is called.
     */
    public void setOnClick(OnClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_apply_success, container, false);
        bind = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // The button closes the dialog through dismiss, so its path reaches onDismiss like the
        // other ways of closing.
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onClick();
            listener = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
    }

    public interface OnClickListener {
        void onClick();
    }
}
