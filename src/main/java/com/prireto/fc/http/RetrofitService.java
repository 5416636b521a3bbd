/*
 * Declares the HTTP endpoints of the business backend as a Retrofit interface, with one method per
 * request. The endpoints cover login and registration, the user profile, the home feed, articles
 * and comments, reading records, sign-in and points ranking, the personal center, addresses,
 * volunteer activities, exams and quizzes, and the points shop. Every method returns an RxJava
 * Single that emits the decoded response once or fails with an error. Such a Single can be
 * subscribed with DefaultSingleObserver, whose onError reads the error body, stores err_msg and
 * sends the user to login on code 20006. Every method except getRegisterUnit takes a header map,
 * so headers are supplied per request rather than fixed here.
 */
package com.prireto.fc.http;

import com.prireto.fc.bean.ActionApplyBean;
import com.prireto.fc.bean.AddressDto;
import com.prireto.fc.bean.ArticleCommentBean;
import com.prireto.fc.bean.ArticleListDataBean;
import com.prireto.fc.bean.ArticleTestQuestionBean;
import com.prireto.fc.bean.ArticleTestWrongBean;
import com.prireto.fc.bean.ArticleTypeBean;
import com.prireto.fc.bean.ArtilcleDetailBean;
import com.prireto.fc.bean.ArtileTestResultBean;
import com.prireto.fc.bean.BgBean;
import com.prireto.fc.bean.BillRangeBean;
import com.prireto.fc.bean.ExamPaperBean;
import com.prireto.fc.bean.ExamQuestionBean;
import com.prireto.fc.bean.ExamRecordBean;
import com.prireto.fc.bean.HistoryDataBean;
import com.prireto.fc.bean.HistoryResultBean;
import com.prireto.fc.bean.HomeAccidentDataBean;
import com.prireto.fc.bean.HomeRecommendBean;
import com.prireto.fc.bean.IntegralBean;
import com.prireto.fc.bean.IntegralGoodsBean;
import com.prireto.fc.bean.IntegralOrderBean;
import com.prireto.fc.bean.IntegralRecordBean;
import com.prireto.fc.bean.KnowledgeContestBean;
import com.prireto.fc.bean.LearnInfoRecordBean;
import com.prireto.fc.bean.LearnRecordBean;
import com.prireto.fc.bean.MessageCenterBean;
import com.prireto.fc.bean.MessageDetailBean;
import com.prireto.fc.bean.MyCommentDataBean;
import com.prireto.fc.bean.MyVolunteerActionBean;
import com.prireto.fc.bean.NoticeBean;
import com.prireto.fc.bean.ReplyCommentData;
import com.prireto.fc.bean.RuleBean;
import com.prireto.fc.bean.SingInBean;
import com.prireto.fc.bean.TokenBean;
import com.prireto.fc.bean.UserInfoBean;
import com.prireto.fc.bean.UserIntegralRankBean;
import com.prireto.fc.bean.UserRegisterInfoBean;
import com.prireto.fc.bean.UserSigninInfoBean;
import com.prireto.fc.bean.VolunteerActionBean;
import com.prireto.fc.bean.VolunteerActionDetailBean;
import com.prireto.fc.http.request.UserRegisterInfo;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface RetrofitService {
    ///////////////////////////////////////////////////////////////////////////
    // Login/Register 登录注册
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 用户登录接口
     */
    @POST("app-business/v1.0/user/login")
    Single<UserInfoBean> login(@HeaderMap Map<String, String> headers, @Body RequestBody param);

    /**
     * 用户重置密码
     */
    @POST("app-business/v1.0/user/resetPasswd")
    Single<Object> resetPassword(@HeaderMap Map<String, String> headers, @Body RequestBody param);
    /**
     * 用户注册接口
     */
    @POST("app-business/v1.0/user/register")
    Single<UserInfoBean> register(@HeaderMap Map<String, String> headers, @Body RequestBody param);

    /**
     * 用户获取注册信息
     */
    @GET("/app-business/v1.0/dept/getUnit")
    Single<List<UserRegisterInfo>> getRegisterUnit(@Query("type") int type);


    /**
     * Posts a caller-built body to dept/getPage and decodes the reply into UserRegisterInfoBean.
     * The getRegisterUnit path just above starts with a slash, so Retrofit resolves it against the
     * host root and drops any path segment of the base URL. This path has no leading slash, so it
     * is appended to the base URL's path, as is every other path here. For a base URL whose path
     * is /api/, this request goes to /api/app-business/v1.0/dept/getPage. getRegisterUnit goes to
     * /app-business/v1.0/dept/getUnit, with its int argument sent as a query value, for example
     * ?type=2.
     */
    @POST("app-business/v1.0/dept/getPage")
    Single<UserRegisterInfoBean> getRegisterinfo(@HeaderMap Map<String, String> headers, @Body RequestBody param);

    /**
     * 获取登录验证码
     */
    @POST("app-business/v1.0/user/sendMsg")
    Single<Object> getSmsCode(@HeaderMap Map<String, String> headers, @Body RequestBody param);

    /**
     * 获取 qiniu token
     */
    @GET("app-business/v1.0/user/common/qiniu_token")
    Single<TokenBean> getQiNiuToken(@HeaderMap Map<String, String> headers);

    /**
     * 微信登录
     */
    @POST("app-business/v1.0/user/wx/wxlogin")
    Single<UserInfoBean> wxLogin(@HeaderMap Map<String, String> headers, @Body RequestBody param);

    /**
     * 微信注册
     */
    @POST("app-business/v1.0/user/wxRegister")
    Single<UserInfoBean> wxRegister(@HeaderMap Map<String, String> headers, @Body RequestBody param);

    /**
     * 关联微信
     */
    @POST("app-business/v1.0/user/wx/relevanceWX")
    Single<UserInfoBean> wxRelation(@HeaderMap Map<String, String> headers, @Body RequestBody param);

    ///////////////////////////////////////////////////////////////////////////
    // Information 用户信息
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 获取用户信息
     */
    @POST("app-business/v1.0/user/getUserInfo/")
    Single<UserInfoBean> getUserInfo(@HeaderMap Map<String, String> headers);

    /**
     * 更新用户头像/性别/年龄
     */
    @POST("app-business/v1.0/user/updateUser")
    Single<UserInfoBean> updateUserInfo(@HeaderMap Map<String, String> headers, @Body RequestBody param);

    /**
     * 更换用户登录密码
     */
    @POST("app-business/v1.0/user/updatePasswd")
    Single<UserInfoBean> updatePasswd(@HeaderMap Map<String, String> headers, @Body RequestBody param);


    ///////////////////////////////////////////////////////////////////////////
    // 首页
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 获取首页 推荐资讯列表
     */
    @GET("app-business/v1.0/homepage/recommend")
    Single<HomeRecommendBean> getHomeRecommendData(@HeaderMap Map<String, String> headers);

    /**
     * 获取首页 事故通报列表
     */
    @GET("app-business/v1.0/homepage/accident")
    Single<HomeAccidentDataBean> getHomeAccidentData(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> param);
    /**
     * 首页 记录app 运行时间
     */
    @GET("app-business/v1.0/homepage/recordRunAppTime")
    Single<Object> recordRunAppTime(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> param);

    ///////////////////////////////////////////////////////////////////////////
    // ARTICLE 资讯
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 获取资讯/视频列表
     */
    @GET("app-business/v1.0/article/list")
    Single<ArticleListDataBean> getArticleListData(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> param);

    /**
     * Fetches the article categories as a JSON array decoded straight into a list, so an empty
     * array gives an empty list rather than an error. Each entry of param becomes its own query
     * parameter appended to article/type. For example, a map with key a and value 1 yields
     * article/type?a=1, and an empty map sends the bare path. Retrofit rejects a null map, a null
     * key or a null value, so the call then fails without reaching the server. A non-2xx reply
     * fails the Single, which hands the HTTP error to onError.
     */
    @GET("app-business/v1.0/article/type")
    Single<List<ArticleTypeBean>> getArticleType(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> param);

    /**
     * 获取资讯/视频 详情
     */
    @GET("app-business/v1.0/article/{id}")
    Single<ArtilcleDetailBean> getArticleDetailData(@HeaderMap Map<String, String> headers, @Path("id") String id);

    /**
     * 全部评论列表
     */
    @GET("app-business/v1.0/article/commontList")
    Single<ArticleCommentBean> getArticleCommontListData(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> param);

    /**
     * 发表评论
     */
    @POST("app-business/v1.0/article/comment")
    Single<Object> articleComment(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 查看回复消息
     */
    @POST("app-business/v1.0/article/replyCommont")
    Single<List<ReplyCommentData>> replyComment(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 资讯/视频点赞
     */
    @POST("app-business/v1.0/article/thumpsUp")
    Single<Object> articleThumpsUp(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 取消 资讯/视频点赞
     */
    @DELETE("app-business/v1.0/article/thumpsUp/{id}")
    Single<Object> articleCancelThumpsUp(@HeaderMap Map<String, String> headers, @Path("id") String id);

    /**
     * 视频收藏
     */
    @POST("app-business/v1.0/favorite")
    Single<Object> articleCollect(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 取消 视频收藏
     */
    @DELETE("app-business/v1.0/favorite/{id}")
    Single<Object> articleDeleteCollect(@HeaderMap Map<String, String> headers, @Path("id") String id);

    /**
     * 删除 评论
     */
    @DELETE("app-business/v1.0/article/comment/{id}")
    Single<Object> articleDeleteComment(@HeaderMap Map<String, String> headers, @Path("id") String id);

    /**
     * 发表回复评论的点赞
     */
    @POST("app-business/v1.0/article/commentThumsUp")
    Single<Object> commentThumsUp(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * 取消回复评论的点赞
     */
    @DELETE("app-business/v1.0/article/commentThumsUp/{id}")
    Single<Object> deteleCommentThumsUp(@HeaderMap Map<String, String> headers, @Path("id") String id);


    ///////////////////////////////////////////////////////////////////////////
    // LEARN 知行学习
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 知行学习 获取阅读时长信息
     */
    @GET("app-business/v1.0/personalCenter/getTotalReadTime")
    Single<LearnInfoRecordBean> getReadTimeInfo(@HeaderMap Map<String, String> headers);

    /**
     * 知行学习 阅读列表
     */
    @GET("app-business/v1.0/personalCenter/getReadTimeList")
    Single<LearnRecordBean> getReadTimeList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> param);


    ///////////////////////////////////////////////////////////////////////////
    // 签到/积分
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 获取 签到信息
     */
    @POST("app-business/v1.0/userInfo/userSignInInfo")
    Single<UserSigninInfoBean> getSigninInfo(@HeaderMap Map<String, String> headers);

    /**
     * 签到
     */
    @POST("app-business/v1.0/userInfo/userSignIn")
    Single<UserSigninInfoBean> userSignIn(@HeaderMap Map<String, String> headers);

    /**
     * 积分排行榜接口-个人
     */
    @POST("app-business/v1.0/userInfo/userRank")
    Single<UserIntegralRankBean> getUserRank(@HeaderMap Map<String, String> headers, @Body RequestBody param);

    /**
     * 积分排行榜接口-所属街道
     */
    @POST("app-business/v1.0/userInfo/streetRank")
    Single<UserIntegralRankBean> getStreetRank(@HeaderMap Map<String, String> headers, @Body RequestBody param);

    /**
     * 积分排行榜接口-所属小区
     */
    @POST("app-business/v1.0/userInfo/communityRank")
    Single<UserIntegralRankBean> getCommunityRank(@HeaderMap Map<String, String> headers, @Body RequestBody param);

    /**
     * 积分排行榜接口-所属公司
     */
    @POST("app-business/v1.0/userInfo/companyRank")
    Single<UserIntegralRankBean> getCompanyRank(@HeaderMap Map<String, String> headers, @Body RequestBody param);

    ///////////////////////////////////////////////////////////////////////////
    // Personal Center 个人中心
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 获取积分规则
     */
    @GET("app-business/v1.0/personalCenter/rule")
    Single<RuleBean> getRule(@HeaderMap Map<String, String> headers);

    /**
     * 我的评论
     */
    @GET("app-business/v1.0/personalCenter/commentlist")
    Single<MyCommentDataBean> getMyCommentListData(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> param);

    /**
     * 删除历史记录
     */
    @DELETE("app-business/v1.0/personalCenter/delHistory/{id}")
    Single<Object> deleteHistoryData(@HeaderMap Map<String, String> headers, @Path("id") String id);


    /**
     * 积分规则
     */
    @GET("app-business/v1.0/article/rule")
    Single<NoticeBean> getNoticeRule(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> param);

    /**
     * 我的点赞列表
     */
    @GET("app-business/v1.0/personalCenter/thumbsUpList")
    Single<MyCommentDataBean> getMyThumbsUpListData(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> param);

    /**
     * 删除评论点赞
     */
    @GET("app-business/v1.0/personalCenter/deleteThumbsUp/{id}")
    Single<Object> deleteThumpsUpRecords(@HeaderMap Map<String, String> headers, @Path("id") String id);

    /**
     * 查询我的消息列表接口
     */
    @GET("app-business/v1.0/personalCenter/msgList")
    Single<List<MessageCenterBean>> getMsgList(@HeaderMap Map<String, String> headers);

    /**
     * 查询指定类型消息列表
     */
    @GET("app-business/v1.0/personalCenter/typeMsg")
    Single<MessageDetailBean> getMsgListByType(@HeaderMap Map<String, String> headers,
                                               @QueryMap Map<String, String> param);

    /**
     * 我的收藏列表
     */
    @GET("app-business/v1.0/favorite")
    Single<MyCommentDataBean> getMyCollectListData(@HeaderMap Map<String, String> headers,
                                                   @QueryMap Map<String, String> param);

    /**
     * 删除收藏
     */
    @DELETE("app-business/v1.0/favorite/{id}")
    Single<Object> deleteArticleCollect(@HeaderMap Map<String, String> headers, @Path("id") String id);

    /**
     * 我的历史记录
     */
    @GET("app-business/v1.0/personalCenter/history")
    Single<HistoryDataBean> getMyHistoryData(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> param);

    /**
     * 积分流水
     */
    @POST("app-business/v1.0/userInfo/getTransactionDataPage")
    Single<IntegralRecordBean> getIntegralRecordData(@HeaderMap Map<String, String> headers, @Body RequestBody param);

    /**
     * 意见反馈
     */
    @POST("app-business/v1.0/userInfo/addAdvice")
    Single<Object> feedback(@HeaderMap Map<String, String> headers, @Body RequestBody param);

    /**
     * 新增收货地址
     */
    @POST("app-business/v1.0/address")
    Single<Object> addAddress(@HeaderMap Map<String, String> headers, @Body RequestBody param);

    /**
     * 查看地址详情
     */
    @GET("app-business/v1.0/address/{id}")
    Single<Object> getAddressDetail(@HeaderMap Map<String, String> headers, @Path("id") String addressId);

    /**
     * 省市区获取
     */
    @GET("app-business/v1.0/address/getProvice")
    Single<List<String>> getProvice(@HeaderMap Map<String, String> headers);

    /**
     * Lists the cities of one province as plain strings, so each level of the address picker is
     * queried by name rather than by id. The province argument, for example a name taken from the
     * getProvice list, goes into a single province query parameter. Retrofit URL-encodes it, so a
     * name with spaces or non-ASCII characters reaches the server intact. A null argument leaves
     * the parameter out altogether and sends the bare getCity path. The reply must be a JSON array
     * of strings; any other shape fails the Single during decoding.
     */
    @GET("app-business/v1.0/address/getCity")
    Single<List<String>> getCity(@HeaderMap Map<String, String> headers, @Query("province") String provice);

    /**
     * Lists the areas of one city as plain strings and builds its request the same way as getCity.
     * The city name goes into one URL-encoded city query parameter, and a null name leaves the
     * parameter out. For example, a city named North Bay is sent as city=North%20Bay. The reply is
     * decoded as a JSON array of strings, so an empty array gives an empty list. A reply of any
     * other shape, or a non-2xx status, fails the Single instead of emitting a value.
     */
    @GET("app-business/v1.0/address/getArea")
    Single<List<String>> getArea(@HeaderMap Map<String, String> headers, @Query("city") String city);

    /**
     * 查看地址列表
     */
    @GET("app-business/v1.0/address")
    Single<List<AddressDto>> getAddressList(@HeaderMap Map<String, String> headers);

    /**
     * 更新地址列表
     */
    @PUT("app-business/v1.0/address")
    Single<Object> updateAddress(@HeaderMap Map<String, String> headers, @Body RequestBody param);

    /**
     * 删除收获地址
     */
    @DELETE("app-business/v1.0/address/{id}")
    Single<Object> deletedAddress(@HeaderMap Map<String, String> headers, @Path("id") String addressId);


    ///////////////////////////////////////////////////////////////////////////
    // VOLUNTEER ACTIVITY  志愿活动
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 活动列表
     */
    @POST("app-business/v1.0/activities/page")
    Single<VolunteerActionBean> getActionData(@HeaderMap Map<String, String> headers, @Body RequestBody param);

    /**
     * 活动详情
     */
    @GET("app-business/v1.0/activities/activities/{id}")
    Single<VolunteerActionDetailBean> getActionDetail(@HeaderMap Map<String, String> headers, @Path("id") String id);

    /**
     * 志愿活动 累计时长
     */
    @POST("app-business/v1.0/activities")
    Single<SingInBean> actionSingin(@HeaderMap Map<String, String> headers, @Body RequestBody param);

    /**
     * 志愿活动 累计时长 规则
     */
    @GET("app-business/v1.0/activities/bg")
    Single<BgBean> getActivityBg(@HeaderMap Map<String, String> headers);

    /**
     * 志愿活动 查看我的活动列表
     */
    @POST("app-business/v1.0/activities/myActivtyPage")
    Single<MyVolunteerActionBean> getMyActionData(@HeaderMap Map<String, String> headers, @Body RequestBody param);

    /**
     * 志愿活动 审核中取消报名
     */
    @PUT("app-business/v1.0/activities/cancalRegistion")
    Single<Object> actionCancelApply(@HeaderMap Map<String, String> headers, @Body RequestBody param);

    /**
     * 志愿活动 报名
     */
    @POST("app-business/v1.0/activities/saveRegistion")
    Single<ActionApplyBean> actionApply(@HeaderMap Map<String, String> headers, @Body RequestBody param);

    /**
     * 志愿活动 报德列表
     */
    @GET("app-business/v1.0/activitiesReport")
    Single<ArticleListDataBean> activitiesReport(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> param);

    /**
     * 志愿活动报到新详情
     */
    @GET("app-business/v1.0/activitiesReport/{id}")
    Single<ArtilcleDetailBean> activitiesReportDetail(@HeaderMap Map<String, String> headers, @Path("id") String id);


    /**
     * 在线考试列表
     */
    @GET("app-business/v1.0/test")
    Single<ExamPaperBean> getExamPaperList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> param);

    /**
     * 获取指定试卷
     */
    @GET("app-business/v1.0/test/{id}")
    Single<ArticleTestQuestionBean> getExamPaper(@HeaderMap Map<String, String> headers, @Path("id") String id);

    /**
     * 获取最后一次考试记录
     */
    @GET("app-business/v1.0/test/last")
    Single<ExamRecordBean> getLastExamRecord(@HeaderMap Map<String, String> headers);

    /**
     * 历史考试成绩
     */
    @GET("app-business/v1.0/test/history")
    Single<HistoryResultBean> getHistoryResult(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> param);

    /**
     * 获取指定考试的错题记录
     */
    @GET("app-business/v1.0/test/wrong/{id}")
    Single<List<ExamQuestionBean>> getWrongQuestionRecord(@HeaderMap Map<String, String> headers, @Path("id") String id);

    /**
     * 提交试卷
     */
    @POST("app-business/v1.0/test/commit")
    Single<ArtileTestResultBean> commitOnlineExam(@HeaderMap Map<String, String> headers, @Body RequestBody param);

    ///////////////////////////////////////////////////////////////////////////
    // ARTILE QUESTION  广播知识
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 获取答题列表
     */
    @GET("app-business/v1.0/artileQuestion")
    Single<ArticleTestQuestionBean> getArtileQuestion(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> param);

    /**
     * 提交试卷
     */
    @POST("app-business/v1.0/artileQuestion/commit")
    Single<ArtileTestResultBean> commitArtileQuestion(@HeaderMap Map<String, String> headers, @Body RequestBody param);

    /**
     * 获取错题
     */
    @GET("app-business/v1.0/artileQuestion/wrong")
    Single<ArticleTestWrongBean> getArtileWrongQuestion(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> param);


    ///////////////////////////////////////////////////////////////////////////
    // 广播知识
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 知识竞赛列表
     */
    @GET("app-business/v1.0/competition")
    Single<KnowledgeContestBean> getKnowledgeContestList(@HeaderMap Map<String, String> headers);


    /**
     * 指定广播知识
     */
    @GET("app-business/v1.0/competition/{id}")
    Single<ArticleTestQuestionBean> getKnowledgeContestPaper(@HeaderMap Map<String, String> headers, @Path("id") String id);

    /**
     * 提交试卷
     */
    @POST("app-business/v1.0/competition/commit")
    Single<ArtileTestResultBean> commitKnowledgeContest(@HeaderMap Map<String, String> headers, @Body RequestBody param);


    ///////////////////////////////////////////////////////////////////////////
    // 积分商城
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 无忧币
     */
    @GET("app-business/v1.0/bill/usable")
    Single<IntegralBean> billUsable(@HeaderMap Map<String, String> headers);

    /**
     * 积分分享
     */
    @GET("app-business/v1.0/bill/goods")
    Single<IntegralGoodsBean> billGoods(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> param);

    /**
     * 积分分享分类
     */
    @GET("app-business/v1.0/bill/range")
    Single<List<BillRangeBean>> billRange(@HeaderMap Map<String, String> headers);

    /**
     * 积分分享详情
     */
    @GET("app-business/v1.0/bill/goods/{id}")
    Single<IntegralBean> billGoodsDetail(@HeaderMap Map<String, String> headers, @Path("id") String id);

    /**
     * 提交积分申请 /bill/commit
     */
    @POST("app-business/v1.0/bill/commit")
    Single<IntegralBean> billCommit(@HeaderMap Map<String, String> headers, @Body RequestBody param);

    /**
     * 积分分享-积分订单
     */
    @GET("app-business/v1.0/bill")
    Single<IntegralOrderBean> billList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> param);

    /**
     * 积分详情页
     */
    @GET("app-business/v1.0/bill/{id}")
    Single<IntegralBean> billDetail(@HeaderMap Map<String, String> headers, @Path("id") String id);

    /**
     * 积分核销
     */
    @GET("app-business/v1.0/bill/finish/{id}")
    Single<Object> billFinish(@HeaderMap Map<String, String> headers, @Path("id") String id);

}
