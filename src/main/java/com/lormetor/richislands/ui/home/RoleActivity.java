/*
 * Hosts RoleFragment as its root page and shows two floating image buttons that can be dragged, or
 * tapped to open WorkFragment or RoleOrderFragment. onTouch moves a button on ACTION_MOVE and
 * decides, from drag and press time, whether the click listener may fire. The touch fields are
 * shared by both buttons, and ACTION_DOWN resets them. Both buttons show or hide together on each
 * HideButtonEvent, which RoleFragment posts.
 */
package com.lormetor.richislands.ui.home;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.company.common.base.BaseActivity;
import com.lormetor.richislands.R;
import com.lormetor.richislands.event.HideButtonEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoleActivity extends BaseActivity implements View.OnTouchListener {

    @BindView(R.id.iv_rw)
    ImageView iv_rw;
    @BindView(R.id.iv_ddgl)
    ImageView iv_ddgl;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;

    /**
     * startTime is set on press and endTime on release; their gap decides whether a release counts
     * as a click.
     */
    private long startTime = 0;
    private long endTime = 0;
    /**
     * True once a touch counts as a drag or a long press; onTouch returns it, and true stops the
     * click.
     */
    private boolean isclick;

    int lastX, lastY; //--记录起始坐标--
    int screenWidth;
    int screenHeight;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_role;
    }

    @Override
    public void initData() {
        super.initData();
        setStatus();
        // RoleFragment posts the HideButtonEvent messages that show and hide the two buttons.
        loadRootFragment(R.id.container, new RoleFragment());

        // Both buttons use the same onTouch and the same state fields.
        iv_rw.setOnTouchListener(this);
        iv_ddgl.setOnTouchListener(this);

        iv_rw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start(new WorkFragment());
            }
        });
        iv_ddgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start(new RoleOrderFragment());
            }
        });

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HideButtonEvent(HideButtonEvent event) {
        if (event.isHideBUtton()) {
            iv_rw.setVisibility(View.GONE);
            iv_ddgl.setVisibility(View.GONE);
        } else {
            iv_rw.setVisibility(View.VISIBLE);
            iv_ddgl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                endTime = System.currentTimeMillis();
                // A tap released within 100 ms without dragging returns false, so the click runs.
                // Pressed at 0 and released at 80 ms is a click; released at 150 ms is not.
                if (isclick || (endTime - startTime) > 100) {
                    //--按住时间过长时不算点击--
                    isclick = true;
                } else {
                    isclick = false;
                }
                break;
            case MotionEvent.ACTION_MOVE: //--移动中动态设置位置--
                isclick = true; //--拖动后不触发点击--
                int dx = (int) event.getRawX() - lastX; //--移动偏移量--
                int dy = (int) event.getRawY() - lastY;
                // Shifts the view's bounds by the finger's move since the last event; raw screen
                // coordinates keep the delta from being skewed as the view itself moves.
                view.layout(view.getLeft() + dx, view.getTop() + dy, view.getRight() + dx, view.getBottom() + dy);
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_DOWN: //--记录按下时的坐标--
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                // Each new press starts out as a possible click.
                isclick = false;
                startTime = System.currentTimeMillis();
                break;
        }
        // Returning true consumes the event, so the view's own click handling doesn't run; only a
        // short tap without dragging returns false on release.
        return isclick;
    }
}
