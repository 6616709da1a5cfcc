/*
 * Collects the server endpoint paths the app requests, plus the WeChat app id and app secret
 * strings. Each path is a relative controller/action path with no host. Every member is a static
 * final String set from a literal, which makes it a compile-time constant that the compiler copies
 * into each class using it, so every caller must be recompiled after a value changes. Several
 * names lead to paths that look alike but differ in case or segment, so check the exact string
 * rather than the name when wiring a request.
 */
package com.lormetor.richislands.constant;

/**
 * @Explain 用于存储接口地址
 */
public class Constants {
    /**
     * sms_code and pass_send are separate paths, although both are described as sending the
     * forgotten-password code; editing one leaves the other unchanged.
     */
    public static final String sms_code = "api/Login/sms_code";//忘记密码的发送短信验证码
    public static final String forget = "api/Login/save_pass";//忘记密码
    public static final String register_send = "api/Login/register_send";//注册的短信验证码
    public static final String registers = "api/Login/registers";//注册
    public static final String verifys = "api/Login/verifys";//获取用户信息
    public static final String about_us = "api/My/about_us"; //关于我们
    public static final String auth_list = "api/My/apply_list"; //认证申请列表
    public static final String auth_submit = "api/My/auth_submit"; //申请认证的提交
    public static final String edit_auth = "api/My/edit_auth"; //去编辑申请认证
    public static final String auth_info = "api/My/auth_info"; //申请认证的信息
    public static final String cart = "api/Product/cart";// 首页-购物车-列表
    /**
     * pay_order targets the Product controller while pay further down targets Order, so the two
     * are not interchangeable.
     */
    public static final String pay_order = "api/Product/pay";// 订单-支付/付款
    public static final String order = "api/Product/order";//虚拟产品-确认订单
    /**
     * There are three different order submissions: this Reward path, place_order under Reward, and
     * product_order_submit under Product.
     */
    public static final String order_submit = "api/Reward/order_submit";//提交订单
    /**
     * role_refund uses shop_order in lowercase with an underscore, while shop_refund below uses
     * ShopOrder, so they are distinct strings.
     */
    public static final String role_refund = "api/shop_order/refund"; //退款申请提交
    /**
     * reward_order_list and refund_order_list share the same description but point at different
     * controllers.
     */
    public static final String reward_order_list = "api/Reward/order_list";//获取订单信息
    public static final String edit_cart = "api/Product/edit_cart";//首页-购物车-操作
    public static final String invit_submit = "api/Reward/invit_submit";//首页-邀请-提交
    public static final String invited = "api/Reward/invited";//首页-邀请-被邀请人信息
    public static final String shop = "api/Product/shop";// 首页-产品-列表/筛选
    public static final String edit_product_submit = "api/Position/edit_product_submit";//职位的修改提交
    public static final String product_info = "api/Product/info";//首页-产品-获取产品详情
    public static final String product_lists = "api/Product/lists";//首页-产品-获取产品列表
    public static final String type_list = "api/Product/type_list";//首页-产品-获取产品下面所有类型列表
    /**
     * spec_info and edit_spec use the Position controller while chose_spec uses Product, so the
     * name alone does not tell you which controller a path reaches.
     */
    public static final String spec_info = "api/Position/spec_info";//职位的规格信息
    public static final String years = "api/Product/years";//首页-产品-筛选展示
    public static final String chose_spec = "api/Product/chose_spec";//首页-产品-选择规格展示
    public static final String choose_address = "api/Product/choose_address";//首页-产品的对应规格的快递列表
    public static final String draws = "api/Product/draws";//首页-产品的美易手续费用及易伙券使用率
    public static final String add_cart = "api/Product/add_cart";//首页-产品的加入购物车
    public static final String product_order_submit = "api/Product/order_submit";//产品的提交订单
    public static final String evaluate = "api/Product/evaluate";//产品的提交评论
    public static final String add_collect = "api/Product/add_collect";//提交商品的收藏
    public static final String del_cart = "api/Product/del_cart";//商品的批量删除
    public static final String wx_login = "api/Login/wx_login";//微信登录
    public static final String wx_login_send = "api/Login/wx_login_send";//微信登录的验证码发送
    public static final String product = "api/Position/product";//当前职务的未申请商品
    public static final String edit_product = "api/Position/edit_product";//首页-申请专利-修改商品
    public static final String refund = "api/Order/refund";//商品订单的退款申请详情
    /**
     * Only this path begins with '/'; any change to how paths are joined to the host must handle
     * both forms.
     */
    public static final String edit_spec = "/api/Position/edit_spec";//编辑规格信息的提交
    public static final String shop_refund = "api/ShopOrder/refund";//退款的提交
    public static final String refund_order_list = "api/Order/refund_order_list";//获取订单信息
    public static final String change_order = "api/Order/change_order";//反现的提交
    public static final String pass_send = "api/Login/pass_send";//忘记密码的短信方法
    public static final String bind_phones = "api/Login/wx_bind_phones";//微信绑定手机号
    public static final String bind_phone = "api/Login/bind_phone";//微信绑定手机号的存储
    public static final String edit_status = "api/Position/edit_status";//提交是否公布
    public static final String kuaidi = "api/Order/kuaidi";
    public static final String save_status = "api/Position/save_status";//修改职位状态
    public static final String apply_submit = "api/Apply/apply_submit"; //专利申请的提交
    public static final String add_product = "api/Apply/add_product";
    /**
     * Distinct from apply_product, which holds api/Apply/product rather than
     * api/Apply/apply_product.
     */
    public static final String apply_apply_product = "api/Apply/apply_product"; //获取专利申请的商品列表
    public static final String apply_role = "api/Apply/apply_role"; //创建专利-角色类型列表
    public static final String product_type = "api/Apply/product_type"; //创建专利-商品类型列表
    public static final String product_search = "api/Apply/product_search"; //创建专利-商品库搜索
    /**
     * These three agreement paths sit outside the api prefix, and user_privacy spells its second
     * segment index in lowercase.
     */
    public static final String apply_agreement = "Index/Index/apply_agreement";//技术服务协议
    public static final String user_agreement = "Index/Index/user_agreement";//用户协议
    public static final String user_privacy = "Index/index/user_privacy";//隐私协议
    public static final String watch_record = "api/My/watch_record"; //最近浏览记录
    public static final String collect = "api/My/collect"; //我的收藏
    public static final String apply_product = "api/Apply/product"; //职位申请列表
    public static final String edit_apply = "api/My/edit_apply"; //修改创建信息
    public static final String edit_apply_submit = "api/My/apply_submit"; //修改创建信息提交
    public static final String get_area = "api/My/get_area";//获取省地市区列表
    public static final String save_info = "api/My/save_info";//获取用户信息
    public static final String save_info_submit = "api/My/save_info_submit";//修改资料的提交
    public static final String save_pass = "api/My/save_pass";//修改密码的提交
    public static final String upload = "api/Position/upload";//提交头像,返回地址
    public static final String addr_list = "api/My/addr_list";//地址列表获取
    public static final String addr_status = "api/My/addr_status"; //地址设置为默认
    public static final String addr_submit = "api/My/addr_submit"; //新增地址的提交
    public static final String edit_addr = "api/My/edit_addr";//获取编辑的收货地址
    public static final String place_order = "api/Reward/place_order";//提交订单
    public static final String lists = "api/Wallet/lists";//获取钱包明细列表
    public static final String pay = "api/Order/pay";//订单支付
    public static final String reward_index = "api/Reward/index";//埋单领赏主页面
    public static final String reward_lists = "api/Reward/lists";// 首页下面商家列表
    public static final String order_lists = "api/Order/lists";
    public static final String order_evaluate = "api/Order/evaluate";//评价提交
    public static final String order_info = "api/Order/order_info";//获取订单信息
    /**
     * order_index and order_info hold the same string, so both names reach one endpoint.
     */
    public static final String order_index = "api/Order/order_info";//订单信息

    // 阿里云推送绑定DeviceId和Account
    public static final String add_client_key = "api/alibaba_push/add_client_key";

    // 任务中心首页
    public static final String task_index = "api/Task/index";
    // 任务详情页
    public static final String details = "api/Task/details";
    // 提交结果
    public static final String do_submit = "api/Task/do_submit";

    //我的位置
    public static final String position_index = "api/Position/index";//位置主页
    public static final String helps = "api/Position/helps";//帮助列表
    public static final String my_index = "api/My/index";//我的首页
    public static final String wallet_index = "api/Wallet/index"; //钱包首页信息
    public static final String withdraw = "api/Wallet/withdraw"; //提现申请提交接口
    public static final String withdraw_list = "api/Wallet/withdraw_list"; //提现列表接口
    public static final String homeIndex = "api/shop_order/index";

    /**
     * Both WeChat values are compile-time constants compiled into the classes that read them.
     */
    public static final String WX_APPID = "YOUR_WX_APPID"; //微信的APPID
    public static final String WX_APPSECRET = "YOUR_WX_APPSECRET"; //微信的WX_APPSECRET

    /* 职位-职位申请-反馈详情-物流信息-列表 */
    public static final String order_list = "api/shop_order/order_list";
    /**
     * deliver_goods and express_company share the shop_order controller with order_list and
     * homeIndex.
     */
    public static final String deliver_goods = "api/shop_order/deliver_goods";
    public static final String express_company = "api/shop_order/express_company";
}
