/*
 * Follows a buyer from a product page's manager button into ChatActivity and sends one message.
 * Before the chat opens, the partner's nickname must be stored in DemoHelper's model. The sent
 * text must become the list's only row. The helpers open, text and nextStarted come from
 * GoodsDetailFragmentTest, and the IM client is logged in before the test and out after it.
 */
package com.lormetor.richislands.huanxin.ui;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.lormetor.richislands.R;
import com.lormetor.richislands.TestServer;
import com.lormetor.richislands.huanxin.DemoHelper;
import com.lormetor.richislands.ui.DistributeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.lormetor.richislands.ui.goods.GoodsDetailFragmentTest.nextStarted;
import static com.lormetor.richislands.ui.goods.GoodsDetailFragmentTest.open;
import static com.lormetor.richislands.ui.goods.GoodsDetailFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** The detail page's 产品经理 button opens a chat with the saved manager; a sent line shows. */
    @Test
    public void chatWithProductManagerShowsSentMessage() {
        // Logs into the IM client as the buyer before the page opens; the null callback means the
        // result is not checked.
        EMClient.getInstance().login("b10a0000000000000000000000000012", "123456", null);
        DistributeActivity detail = open("goods_detail", "1101", "13800000012");
        // Waits for the title so that the product's data has loaded before the button is pressed.
        TestServer.waitFor(() -> "椰雕摆件".equals(text(detail.findViewById(R.id.refresh), R.id.tv_goods_title)));
        detail.findViewById(R.id.tv_cpjl).performClick();
        Intent intent = nextStarted();
        // The chat must be addressed to the manager's IM id from the server data.
        assertEquals("b10a0000000000000000000000000013", intent.getStringExtra("userId"));
        assertEquals("林海", DemoHelper.getInstance().getModel().getContact("b10a0000000000000000000000000013").getNickname());

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        assertEquals("林海", text(chat.findViewById(android.R.id.content), R.id.tv_title));
        ((EditText) chat.findViewById(R.id.et_content)).setText("请问有现货吗");
        chat.findViewById(R.id.btn_send).performClick();
        // Idles so that work posted by the send reaches the list.
        shadowOf(Looper.getMainLooper()).idle();
        ListView messages = chat.findViewById(R.id.lv_chat);
        assertEquals(1, messages.getAdapter().getCount());
        assertEquals("请问有现货吗", text(messages.getAdapter().getView(0, null, messages), R.id.tv_message));
        // Logs out so the next test starts without an IM user.
        EMClient.getInstance().logout(false, null);
        // Runs ButterKnife's re-enable of clicks, which the next test class would miss.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
