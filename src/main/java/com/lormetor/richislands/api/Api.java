/*
 * Declares the app's HTTP endpoints as a Retrofit service interface: each method maps to one
 * relative path, and Retrofit builds the request from its annotations when the method is called on
 * the generated proxy. Most calls are POSTs with form-encoded fields, and the session token
 * travels as an ordinary field, not a header. A few send a RequestBody built by the caller, one
 * uploads a multipart file and one streams a download from a full URL. Each returns an RxJava
 * Observable, mostly of BaseBeanT wrapping a response bean, so the Retrofit instance needs an
 * RxJava call adapter and a converter for those types.
 */
package com.lormetor.richislands.api;

import com.company.common.base.BaseBeanT;
import com.lormetor.richislands.bean.AddRoleBean;
import com.lormetor.richislands.bean.AddrListBean;
import com.lormetor.richislands.bean.ApplyProductBean;
import com.lormetor.richislands.bean.ApplyProductListBean;
import com.lormetor.richislands.bean.AuthInfoBean;
import com.lormetor.richislands.bean.AuthListBean;
import com.lormetor.richislands.bean.CartBean;
import com.lormetor.richislands.bean.ChooseAddressBean;
import com.lormetor.richislands.bean.CollectBean;
import com.lormetor.richislands.bean.EditAddrBean;
import com.lormetor.richislands.bean.EditApplyBean;
import com.lormetor.richislands.bean.EditProductBean;
import com.lormetor.richislands.bean.ExpressCompanyBean;
import com.lormetor.richislands.bean.GetAreaBean;
import com.lormetor.richislands.bean.InvitedBean;
import com.lormetor.richislands.bean.KuaiDiDetailBean;
import com.lormetor.richislands.bean.MyIndexBean;
import com.lormetor.richislands.bean.OrderIndexBean;
import com.lormetor.richislands.bean.OrderInfoBean;
import com.lormetor.richislands.bean.OrderListsBean;
import com.lormetor.richislands.bean.PlaceOrderBean;
import com.lormetor.richislands.bean.PositionIndexBean;
import com.lormetor.richislands.bean.ProductBean;
import com.lormetor.richislands.bean.ProductEvaluateBean;
import com.lormetor.richislands.bean.ProductInfoBean;
import com.lormetor.richislands.bean.ProductListBean;
import com.lormetor.richislands.bean.ProductOrderBean;
import com.lormetor.richislands.bean.ProductOrderSubmitBean;
import com.lormetor.richislands.bean.ProductSearchBean;
import com.lormetor.richislands.bean.ProductTypeBean;
import com.lormetor.richislands.bean.ReFundDetailBean;
import com.lormetor.richislands.bean.RefundOrderListBean;
import com.lormetor.richislands.bean.RewardIndexBean;
import com.lormetor.richislands.bean.RewardListBean;
import com.lormetor.richislands.bean.RewardOrderListBean;
import com.lormetor.richislands.bean.SaveInfoBean;
import com.lormetor.richislands.bean.ShopBean;
import com.lormetor.richislands.bean.ShopOrderListBean;
import com.lormetor.richislands.bean.SpecificationResultBean;
import com.lormetor.richislands.bean.TaskDetailBean;
import com.lormetor.richislands.bean.TaskIndexBean;
import com.lormetor.richislands.bean.TypeListBean;
import com.lormetor.richislands.bean.VerifysBean;
import com.lormetor.richislands.bean.WXLoginBean;
import com.lormetor.richislands.bean.WalletIndexBean;
import com.lormetor.richislands.bean.WalletListsBean;
import com.lormetor.richislands.bean.WatchRecordBean;
import com.lormetor.richislands.bean.WithdrawListBean;
import com.lormetor.richislands.ui.specifications.bean.BuySpecificationBean;
import com.lormetor.richislands.ui.specifications.bean.EditSpecificationBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface Api {

    //注册获取验证码
    @POST("api/Login/register_send")
    @FormUrlEncoded
    Observable<BaseBeanT<String>> registerSend(@Field("phone") String phone);

    //注册
    @POST("api/Login/registers")
    @FormUrlEncoded
    Observable<BaseBeanT<VerifysBean>> registers(@Field("phone") String phone,
                                                 @Field("password") String password,
                                                 @Field("checkCode") String checkCode);

    //登录
    @POST("api/Login/verifys")
    @FormUrlEncoded
    Observable<BaseBeanT<VerifysBean>> verifys(@Field("phone") String phone,
                                               @Field("password") String password,
                                               @Field("agreed") String agreed);

    //wx登陆
    @POST("api/Login/wx_login")
    @FormUrlEncoded
    Observable<BaseBeanT<WXLoginBean>> wxLogin(@Field("openid") String openid,
                                               @Field("agreed") String agreed);

    //wx绑定手机号（补全信息）
    @POST("api/Login/wx_bind_phones")
    @FormUrlEncoded
    Observable<BaseBeanT<WXLoginBean>> bindPhones(@Field("phone") String phone,
                                                  @Field("openid") String openid,
                                                  @Field("checkCode") String checkCode,
                                                  @Field("head") String head,
                                                  @Field("nick") String nick,
                                                  @Field("password") String password);

    //wx登陆获取验证码
    @POST("api/Login/wx_login_send")
    @FormUrlEncoded
    Observable<BaseBeanT<String>> wxLoginSend(@Field("phone") String phone);

    //找回密码获取验证码
    @POST("api/Login/pass_send")
    @FormUrlEncoded
    Observable<BaseBeanT<String>> passSend(@Field("phone") String phone);

    //找回密码（重置密码）
    @POST("api/Login/save_pass")
    @FormUrlEncoded
    Observable<BaseBeanT<String>> forget(@Field("phone") String phone,
                                         @Field("checkCode") String checkCode,
                                         @Field("password") String password);

    //获取验证码
    @POST("api/Login/sms_code")
    @FormUrlEncoded
    Observable<BaseBeanT<String>> smsCode(@Field("phone") String phone);

    //apk下载
    @GET
    @Streaming
    Observable<ResponseBody> downloadApk(@Url String url);

    //地区列表
    @POST("api/My/get_area")
    @FormUrlEncoded
    Observable<BaseBeanT<List<GetAreaBean>>> getArea(@Field("parentId") String parentId);

    //我的-首页
    @POST("api/My/index")
    @FormUrlEncoded
    Observable<BaseBeanT<MyIndexBean>> myIndex(@Field("token") String token);

    //保存账号信息
    @POST("api/My/save_info")
    @FormUrlEncoded
    Observable<BaseBeanT<SaveInfoBean>> saveInfo(@Field("token") String token);

    //保存账号信息提交
    @POST("api/My/save_info_submit")
    Observable<BaseBeanT<String>> saveInfoSubmit(@Body RequestBody body);

    //我的-收藏
    @POST("api/My/collect")
    @FormUrlEncoded
    Observable<BaseBeanT<CollectBean>> collect(@Field("token") String token,
                                               @Field("type") int type,
                                               @Field("page") int page,
                                               @Field("limit") int limit);

    //我的-浏览记录
    @POST("api/My/watch_record")
    @FormUrlEncoded
    Observable<BaseBeanT<WatchRecordBean>> watchRecord(@Field("token") String token,
                                                       @Field("page") int page,
                                                       @Field("limit") int limit);

    //修改密码
    @POST("api/My/save_pass")
    @FormUrlEncoded
    Observable<BaseBeanT<String>> savePass(@Field("token") String token,
                                           @Field("phone") String phone,
                                           @Field("checkCode") String checkCode,
                                           @Field("password") String password);

    //邀请合作
    @POST("api/Reward/invited")
    @FormUrlEncoded
    Observable<BaseBeanT<InvitedBean>> invited(@Field("token") String token,
                                               @Field("page") int page,
                                               @Field("limit") int limit);

    //邀请合作提交
    @POST("api/Reward/invit_submit")
    @FormUrlEncoded
    Observable<BaseBeanT<String>> inviteSubmit(@Field("token") String token,
                                               @Field("name") String name,
                                               @Field("phone") String phone);

    //平台-首页
    @POST("api/Reward/index")
    @FormUrlEncoded
    Observable<BaseBeanT<RewardIndexBean>> rewardIndex(@Field("token") String token);

    //平台赏金列表
    @POST("api/Reward/lists")
    @FormUrlEncoded
    Observable<BaseBeanT<RewardListBean>> rewardLists(@Field("token") String token,
                                                      @Field("page") int page,
                                                      @Field("limit") int limit);

    //平台赏金-订单列表
    @POST("api/Reward/order_list")
    @FormUrlEncoded
    Observable<BaseBeanT<RewardOrderListBean>> rewardOrderList(@Field("token") String token,
                                                               @Field("page") int page,
                                                               @Field("limit") int limit);

    //平台赏金-提交备案
    @POST("api/My/auth_submit")
    Observable<BaseBeanT<String>> authSubmit(@Body RequestBody body);

    //任务列表
    @POST("api/Task/index")
    @FormUrlEncoded
    Observable<BaseBeanT<TaskIndexBean>> taskIndex(@Field("token") String token,
                                                   @Field("status") int status,
                                                   @Field("page") int page,
                                                   @Field("limit") int limit);

    //任务详情
    @POST("api/Task/details")
    @FormUrlEncoded
    Observable<BaseBeanT<TaskDetailBean>> details(@Field("token") String token,
                                                  @Field("taskId") String taskId);

    //完成任务提交
    @POST("api/Task/do_submit")
    Observable<BaseBeanT<String>> doSubmit(@Body RequestBody body);

    //上传图片
    @POST("api/Position/upload")
    @Multipart
    Observable<BaseBeanT<String>> upload(@QueryMap Map<String, String> param,
                                         @Part MultipartBody.Part file);

    //赏金地址列表
    @POST("api/My/addr_list")
    @FormUrlEncoded
    Observable<BaseBeanT<List<AddrListBean>>> addrList(@Field("token") String token);

    //地址-默认
    @POST("api/My/addr_status")
    @FormUrlEncoded
    Observable<BaseBeanT<String>> addrStatus(@Field("token") String token,
                                             @Field("addrId") String addrId,
                                             @Field("status") String status);

    //地址-编辑
    @POST("api/My/edit_addr")
    @FormUrlEncoded
    Observable<BaseBeanT<EditAddrBean>> editAddr(@Field("token") String token,
                                                 @Field("addrId") String addrId);

    //地址-提交
    @POST("api/My/addr_submit")
    @FormUrlEncoded
    Observable<BaseBeanT<AddrListBean>> addrSubmit(@Field("token") String token,
                                                   @Field("addrId") String addrId,
                                                   @Field("location") String location,
                                                   @Field("address") String address,
                                                   @Field("name") String name,
                                                   @Field("sex") String sex,
                                                   @Field("phone") String phone,
                                                   @Field("status") String status);

    //赏金地址确认订单
    @POST("api/Reward/place_order")
    @FormUrlEncoded
    Observable<BaseBeanT<PlaceOrderBean>> placeOrder(@Field("token") String token,
                                                     @Field("rewordId") String rewordId);

    //赏金地址提交订单
    @POST("api/Reward/order_submit")
    @FormUrlEncoded
    Observable<BaseBeanT<String>> orderSubmit(@Field("token") String token,
                                              @Field("rewordId") String rewordId,
                                              @Field("addrId") String addrId,
                                              @Field("remarks") String remarks);

    //我的-申请列表
    @POST("api/My/apply_list")
    @FormUrlEncoded
    Observable<BaseBeanT<AuthListBean>> authList(@Field("token") String token,
                                                 @Field("page") int page,
                                                 @Field("limit") int limit);

    //我的-申请详情
    @POST("api/My/edit_auth")
    @FormUrlEncoded
    Observable<BaseBeanT<String>> editAuth(@Field("token") String token,
                                           @Field("authId") String authId);


    //是否中签列表（线上中签）
    @POST("api/Order/lists")
    @FormUrlEncoded
    Observable<BaseBeanT<OrderListsBean>> orderLists(@Field("token") String token,
                                                     @Field("status") int status,
                                                     @Field("page") int page,
                                                     @Field("limit") int limit);

    //是否中签--取消订单
    @POST("api/Order/change_order")
    @FormUrlEncoded
    Observable<BaseBeanT<String>> changeOrder(@Field("token") String token,
                                              @Field("orderId") String orderId,
                                              @Field("status") String status);

    //中签--订单详情
    @POST("api/Order/order_info")
    @FormUrlEncoded
    Observable<BaseBeanT<OrderInfoBean>> orderInfo(@Field("token") String token,
                                                   @Field("orderId") String orderId);

    //中签--物流信息
    @POST("api/Order/kuaidi")
    @FormUrlEncoded
    Observable<BaseBeanT<KuaiDiDetailBean>> kuaidi(@Field("token") String token,
                                                   @Field("orderId") String orderId);

    //中签--评论
    @POST("api/Order/evaluate")
    Observable<BaseBeanT<String>> orderEvaluate(@Body RequestBody body);

    //申请备案、认证-推荐职位列表
    @POST("api/Apply/product_type")
    @FormUrlEncoded
    Observable<BaseBeanT<List<ProductTypeBean>>> productType(@Field("productType") String productType);

    //申请搜索请求
    @POST("api/Apply/product_type")
    @FormUrlEncoded
    Observable<BaseBeanT<List<ProductTypeBean>>> productType(@Field("productType") int productType,
                                                             @Field("name") String name);

    //申请备案、认证-搜索列表
    @POST("api/Apply/product_search")
    @FormUrlEncoded
    Observable<BaseBeanT<ProductSearchBean>> productSearch(@Field("token") String token,
                                                           @Field("productType") String productType,
                                                           @Field("name") String name,
                                                           @Field("page") int page,
                                                           @Field("limit") int limit);

    //申请备案、认证-角色
    @POST("api/Apply/apply_role")
    @FormUrlEncoded
    Observable<BaseBeanT<AddRoleBean>> applyRole(@Field("token") String token);

    //申请备案、认证-全部列表
    @POST("api/Apply/apply_product")
    @FormUrlEncoded
    Observable<BaseBeanT<ApplyProductListBean>> applyProductList(@Field("token") String token,
                                                                 @Field("productType") String productType,
                                                                 @Field("typeId") String typeId,
                                                                 @Field("page") int page,
                                                                 @Field("limit") int limit,
                                                                 @Field("years") String years);

    //申请备案、认证-申请提交
    @POST("api/Apply/apply_submit")
    @FormUrlEncoded
    Observable<BaseBeanT<String>> applySubmit(@Field("token") String token,
                                              @Field("productId") String productId,
                                              @Field("reason") String reason,
                                              @Field("roleType") String roleType,
                                              @Field("company") String company);

    //申请备案、认证-申请商品详情
    @POST("api/Apply/product")
    @FormUrlEncoded
    Observable<BaseBeanT<ApplyProductBean>> applyProduct(@Field("token") String token,
                                                         @Field("productId") String productId);

    //添加商品
    @POST("api/Apply/add_product")
    Observable<BaseBeanT<String>> addProduct(@Body RequestBody body);

    //重新申请
    @POST("api/My/edit_apply")
    @FormUrlEncoded
    Observable<BaseBeanT<EditApplyBean>> editApply(@Field("token") String token,
                                                   @Field("applyId") String applyId);

    //重新申请提交
    @POST("api/My/apply_submit")
    @FormUrlEncoded
    Observable<BaseBeanT<String>> editApplySubmit(@Field("token") String token,
                                                  @Field("applyId") String applyId,
                                                  @Field("reason") String reason);

    //选择年份发送请求
    @POST("api/Product/years")
    @FormUrlEncoded
    Observable<BaseBeanT<List<String>>> years(@Field("nil") String nil);

    //查看认证信息
    @POST("api/My/auth_info")
    @FormUrlEncoded
    Observable<BaseBeanT<AuthInfoBean>> authInfo(@Field("token") String token);

    //商品列表
    @POST("api/Product/lists")
    @FormUrlEncoded
    Observable<BaseBeanT<ProductListBean>> productLists(@Field("productType") String productType,
                                                        @Field("typeId") String typeId,
                                                        @Field("name") String name,
                                                        @Field("page") int page,
                                                        @Field("limit") int limit,
                                                        @Field("years") String years);

    //线上中签商品详情
    @POST("api/Product/info")
    @FormUrlEncoded
    Observable<BaseBeanT<ProductInfoBean>> productInfo(@Field("token") String token,
                                                       @Field("productId") String productId);

    //客服帮助
    @POST("api/Position/helps")
    @FormUrlEncoded
    Observable<BaseBeanT<String>> helps(@Field("token") String token);

    //我的-顶部统计
    @POST("api/Wallet/index")
    @FormUrlEncoded
    Observable<BaseBeanT<WalletIndexBean>> walletIndex(@Field("token") String token);

    //我的-钱包流水
    @POST("api/Wallet/lists")
    @FormUrlEncoded
    Observable<BaseBeanT<WalletListsBean>> walletLists(@Field("token") String token,
                                                       @Field("page") int page,
                                                       @Field("limit") int limit,
                                                       @Field("billType") int billType);

    //我的-提交申请
    @POST("api/Wallet/withdraw")
    @FormUrlEncoded
    Observable<BaseBeanT<String>> withdraw(@Field("token") String token,
                                           @Field("money") String money,
                                           @Field("bankNo") String bankNo,
                                           @Field("bankName") String bankName);

    //我的-提现列表
    @POST("api/Wallet/withdraw_list")
    @FormUrlEncoded
    Observable<BaseBeanT<WithdrawListBean>> withdrawList(@Field("token") String token,
                                                         @Field("page") int page,
                                                         @Field("limit") int limit);


/////////////////////////////////**************************新接口****************************************///////////////////////////////////////


    @POST("api/Product/cart")
    @FormUrlEncoded
    Observable<BaseBeanT<List<CartBean>>> cart(@Field("token") String token);

    @POST("api/Product/add_cart")
    @FormUrlEncoded
    Observable<BaseBeanT<String>> addCart(@Field("token") String token, @Field("productId") String productId, @Field("productSpecId") String productSpecId, @Field("num") String num);

    /**
     * Identifies the cart row by cartId, not by product and spec as addCart does, and num again
     * travels as a string field.
     */
    @POST("api/Product/edit_cart")
    @FormUrlEncoded
    Observable<BaseBeanT<String>> editCart(@Field("token") String token, @Field("cartId") String cartId, @Field("num") String num);

    /**
     * The reply is a BaseBeanT<String>, so no updated cart comes back; a refreshed list needs
     * another cart() call.
     */
    @POST("api/Product/del_cart")
    @FormUrlEncoded
    Observable<BaseBeanT<String>> delCart(@Field("token") String token, @Field("cartId") String cartId);

    /**
     * Sends the same product and spec fields as addCart but without num, and the reply carries
     * only a String payload.
     */
    @POST("api/Product/draws")
    @FormUrlEncoded
    Observable<BaseBeanT<String>> draws(@Field("token") String token, @Field("productId") String productId, @Field("productSpecId") String productSpecId);

    /**
     * Takes cart and direct-product fields together and returns ProductOrderBean; any argument
     * passed as null is left out of the form, so only the fields a caller fills in reach the
     * server.
     */
    @POST("api/Product/order")
    @FormUrlEncoded
    Observable<BaseBeanT<ProductOrderBean>> productOrder(@Field("token") String token, @Field("cartId") String cartId, @Field("productId") String productId, @Field("productSpecId") String productSpecId, @Field("num") String num);

    /**
     * Carries the same identifying fields as productOrder plus addrId and remark, and returns
     * ProductOrderSubmitBean. The server matches fields by name, and this one is remark, while
     * orderSubmit above uses remarks.
     */
    @POST("api/Product/order_submit")
    @FormUrlEncoded
    Observable<BaseBeanT<ProductOrderSubmitBean>> productOrderSubmit(@Field("token") String token, @Field("cartId") String cartId, @Field("productId") String productId, @Field("addrId") String addrId, @Field("remark") String remark, @Field("productSpecId") String productSpecId, @Field("num") String num);

    /**
     * Posts to api/Product/pay with payType before orderId. orderPay below (api/Order/pay) takes
     * orderId first, so swapping the two String arguments still compiles but sends each value
     * under the other name.
     */
    @POST("api/Product/pay")
    @FormUrlEncoded
    Observable<BaseBeanT<String>> payOrder(@Field("token") String token, @Field("payType") String payType, @Field("orderId") String orderId);

    /**
     * Shares the api/Order/order_info path with orderInfo above but converts the reply into
     * OrderIndexBean instead of OrderInfoBean. Retrofit allows duplicate paths; the bean type
     * alone decides which fields get filled from the same response.
     */
    @POST("api/Order/order_info")
    @FormUrlEncoded
    Observable<BaseBeanT<OrderIndexBean>> orderIndex(@Field("token") String token, @Field("orderId") String orderId);

    /**
     * Only token and productId are sent, and the String result holds no list, so saved items are
     * read through collect() above.
     */
    @POST("api/Product/add_collect")
    @FormUrlEncoded
    Observable<BaseBeanT<String>> addCollect(@Field("token") String token, @Field("productId") String productId);

    /**
     * Fetches ProductBean from the Position group. productInfo and applyProduct send the same two
     * fields but use different paths and beans.
     */
    @POST("api/Position/product")
    @FormUrlEncoded
    Observable<BaseBeanT<ProductBean>> product(@Field("token") String token, @Field("productId") String productId);

    /**
     * Paged list filtered by an int status. Ints are sent as decimal text in parameter order, e.g.
     * status 1, page 2, limit 10 gives token=…&status=1&page=2&limit=10 in the form body.
     */
    @POST("api/Position/index")
    @FormUrlEncoded
    Observable<BaseBeanT<PositionIndexBean>> positionIndex(@Field("token") String token, @Field("status") int status, @Field("page") int page, @Field("limit") int limit);

    /**
     * Here status is a String, while positionIndex takes an int. Both reach the server as text,
     * but for this call the caller formats the value itself.
     */
    @POST("api/Position/edit_status")
    @FormUrlEncoded
    Observable<BaseBeanT<String>> editStatus(@Field("token") String token, @Field("productId") String productId, @Field("status") String status);

    /**
     * Sends roleType and productId with the token and returns only a String payload.
     */
    @POST("api/Position/save_status")
    @FormUrlEncoded
    Observable<BaseBeanT<String>> saveStatus(@Field("token") String token, @Field("roleType") String roleType, @Field("productId") String productId);

    /**
     * Paged ShopBean fetch for one shopId, using the same int page and limit convention as the
     * other paged calls.
     */
    @POST("api/Product/shop")
    @FormUrlEncoded
    Observable<BaseBeanT<ShopBean>> shop(@Field("token") String token, @Field("shopId") String shopId, @Field("page") int page, @Field("limit") int limit);

    /**
     * Returns the list directly as BaseBeanT<List<ChooseAddressBean>>, like addrList above but
     * with a different path and element type; only the token is sent.
     */
    @POST("api/Product/choose_address")
    @FormUrlEncoded
    Observable<BaseBeanT<List<ChooseAddressBean>>> chooseAddress(@Field("token") String token);

    /**
     * Loads EditProductBean for one productId; editProductSubmit below posts to the matching
     * edit_product_submit path.
     */
    @POST("api/Position/edit_product")
    @FormUrlEncoded
    Observable<BaseBeanT<EditProductBean>> editProduct(@Field("token") String token, @Field("productId") String productId);

    @POST("api/Position/edit_product_submit")
    Observable<BaseBeanT<String>> editProductSubmit(@Body RequestBody body);

    /**
     * Submits a remark for an order and gets ReFundDetailBean back, unlike roleRefund and
     * shopRefund below, which return only a String payload.
     */
    @POST("api/Order/refund")
    @FormUrlEncoded
    Observable<BaseBeanT<ReFundDetailBean>> refund(@Field("token") String token, @Field("orderId") String orderId, @Field("remark") String remark);

    /**
     * Paged by page and limit only, with no status filter, unlike orderLists and orderList.
     */
    @POST("api/Order/refund_order_list")
    @FormUrlEncoded
    Observable<BaseBeanT<RefundOrderListBean>> refundOrderList(@Field("token") String token, @Field("page") int page, @Field("limit") int limit);

    /**
     * No token is sent, so the ProductEvaluateBean page depends only on productId, page and limit.
     */
    @POST("api/Product/evaluate")
    @FormUrlEncoded
    Observable<BaseBeanT<ProductEvaluateBean>> evaluate(@Field("productId") String productId, @Field("page") int page, @Field("limit") int limit);

    @POST("api/My/about_us")
    @FormUrlEncoded
    Observable<BaseBeanT<String>> aboutUs(@Field("nil") String nil);

    /**
     * Returns BaseBeanT<List<TypeListBean>> for one productType string, with no token and no
     * paging.
     */
    @POST("api/Product/type_list")
    @FormUrlEncoded
    Observable<BaseBeanT<List<TypeListBean>>> typeList(@Field("productType") String productType);


    //*****************************************shop************************************************************//


    @POST("api/shop_order/index")
    @FormUrlEncoded
    Observable<BaseBeanT<String>> homeIndex(@Field("token") String token);

    /**
     * Shop-side paged list under api/shop_order with an int status filter. It is separate from
     * orderLists above, which uses api/Order/lists and OrderListsBean.
     */
    @POST("api/shop_order/order_list")
    @FormUrlEncoded
    Observable<BaseBeanT<ShopOrderListBean>> orderList(@Field("token") String token, @Field("status") int status, @Field("page") int page, @Field("limit") int limit);

    /**
     * Posts to api/shop_order/refund with status and opId besides orderId and remark. shopRefund
     * below uses the differently spelled api/ShopOrder/refund path and a price field, so the two
     * calls are not interchangeable.
     */
    @POST("api/shop_order/refund")
    @FormUrlEncoded
    Observable<BaseBeanT<String>> roleRefund(@Field("token") String token, @Field("orderId") String orderId, @Field("remark") String remark, @Field("status") String status, @Field("opId") String opId);

    /**
     * price is a String, so the caller sets the amount's format, such as its decimal places, and
     * it is sent as is.
     */
    @POST("api/ShopOrder/refund")
    @FormUrlEncoded
    Observable<BaseBeanT<String>> shopRefund(@Field("token") String token, @Field("orderId") String orderId, @Field("remark") String remark, @Field("price") String price);

    /**
     * Takes no real input besides the nil field, following the same form rule as aboutUs and
     * years.
     */
    @POST("api/shop_order/express_company")
    @FormUrlEncoded
    Observable<BaseBeanT<List<ExpressCompanyBean>>> expressCompany(@Field("nil") String nil);

    /**
     * Sends expressId and expressNo as Strings with the order. The reply is only a String payload,
     * so the order's new state must be fetched again.
     */
    @POST("api/shop_order/deliver_goods")
    @FormUrlEncoded
    Observable<BaseBeanT<String>> deliverGoods(@Field("token") String token, @Field("orderId") String orderId, @Field("expressId") String expressId, @Field("expressNo") String expressNo);

    /**
     * The path starts with a slash, so Retrofit resolves it from the host root instead of
     * appending it to the base URL's path. With a base path such as /app/, this goes to
     * /api/Position/edit_spec while the others go to /app/api/…. spec and specArray are plain
     * Strings, so the caller serializes any structured value.
     */
    @POST("/api/Position/edit_spec")
    @FormUrlEncoded
    Observable<BaseBeanT<SpecificationResultBean>> edit_spec(@Field("spec") String spec, @Field("specArray") String specArray, @Field("token") String token);

    /**
     * Only productId is sent, with no token, and the reply is BuySpecificationBean from the
     * specifications UI package.
     */
    @POST("api/Product/chose_spec")
    @FormUrlEncoded
    Observable<BaseBeanT<BuySpecificationBean>> chose_spec(@Field("productId") String productId);

    /**
     * Fields are written in parameter order (productId, token, productSpec, productSpecValue), but
     * the server reads them by name, and the reply is EditSpecificationBean.
     */
    @POST("api/Position/spec_info")
    @FormUrlEncoded
    Observable<BaseBeanT<EditSpecificationBean>> spec_info(@Field("productId") String productId, @Field("token") String token,
                                                           @Field("productSpec") String productSpec, @Field("productSpecValue") String productSpecValue);

    /**
     * Takes orderId before payType, the reverse of payOrder, so callers passing two Strings must
     * keep the order matched to each method.
     */
    @POST("api/Order/pay")
    @FormUrlEncoded
    Observable<BaseBeanT<String>> orderPay(@Field("token") String token, @Field("orderId") String orderId, @Field("payType") String payType);

    /**
     * Sends a key together with the token to the api/alibaba_push path; the reply is only a String
     * payload.
     */
    @POST("api/alibaba_push/add_client_key")
    @FormUrlEncoded
    Observable<BaseBeanT<String>> add_client_key(@Field("token") String token,@Field("key") String key);

}
