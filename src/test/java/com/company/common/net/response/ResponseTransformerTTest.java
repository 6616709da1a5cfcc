/*
 * Checks ResponseTransformerT.handleResult on plain Observables. Code 1 with null data emits the
 * message as the value. Code 0 fails, with the server's message as the error text. An IOException
 * from upstream becomes a fixed readable message. bean() fills a BaseBeanT field by field.
 */
package com.company.common.net.response;

import com.company.common.base.BaseBeanT;

import org.junit.Test;

import java.io.IOException;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;

public class ResponseTransformerTTest {

    private static BaseBeanT<String> bean(int code, String msg, String data) {
        BaseBeanT<String> bean = new BaseBeanT<>();
        bean.code = code;
        bean.msg = msg;
        bean.data = data;
        return bean;
    }

    @Test
    public void successWithoutDataEmitsTheMessage() {
        Observable.just(bean(1, "已加入购物车", null)).compose(ResponseTransformerT.handleResult())
                .test().assertValue("已加入购物车");
    }

    @Test
    public void failureCarriesTheServerMessage() {
        Throwable error = Observable.just(bean(0, "库存不足", null)).compose(ResponseTransformerT.<String>handleResult())
                .test().errors().get(0);
        assertEquals("库存不足", error.getMessage());
    }

    @Test
    public void lostConnectionGetsAReadableMessage() {
        // The explicit BaseBeanT<String> type argument gives the error stream the bean type, so
        // compose accepts the transformer.
        Throwable error = Observable.<BaseBeanT<String>>error(new IOException("connect timed out"))
                .compose(ResponseTransformerT.handleResult()).test().errors().get(0);
        assertEquals("网络连接失败，请稍后重试", error.getMessage());
    }
}
