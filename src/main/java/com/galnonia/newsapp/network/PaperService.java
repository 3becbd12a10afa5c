/*
 * Declares the app's HTTP API as a Retrofit interface, with one annotated method per endpoint,
 * from which Retrofit builds the client at runtime. Most methods return an RxJava Observable that
 * sends its request when subscribed, through an RxJava call adapter. downloadFile returns a Call
 * instead, which the caller executes or enqueues. Requests carry data as form fields, query
 * parameters, a Map serialised by the converter, or a prebuilt OkHttp RequestBody. Several lists
 * pair a fixed-path first call with a NextUrl method that takes a full URL for later pages.
 */
package com.galnonia.newsapp.network;

import androidx.annotation.Keep;

import com.galnonia.newsapp.bean.BaseInfo;
import com.galnonia.newsapp.bean.CancellationNotice;
import com.galnonia.newsapp.bean.ChannelContList;
import com.galnonia.newsapp.bean.CheckVerCode;
import com.galnonia.newsapp.bean.CommentList;
import com.galnonia.newsapp.bean.ContDetailPage;
import com.galnonia.newsapp.bean.GetVerCode;
import com.galnonia.newsapp.bean.ImageAssemble;
import com.galnonia.newsapp.bean.LiveDetailPage;
import com.galnonia.newsapp.bean.Login;
import com.galnonia.newsapp.bean.MineUsers;
import com.galnonia.newsapp.bean.MineUsersData;
import com.galnonia.newsapp.bean.NewDetailUserState;
import com.galnonia.newsapp.bean.OrderResult;
import com.galnonia.newsapp.bean.PraiseResult;
import com.galnonia.newsapp.bean.RedMark;
import com.galnonia.newsapp.bean.ReplyMsgListResponse;
import com.galnonia.newsapp.bean.SpecialObject;
import com.galnonia.newsapp.bean.UserCommentListData;
import com.galnonia.newsapp.bean.VoiceResult;
import com.galnonia.newsapp.bean.WelcomeInfo;
import com.galnonia.newsapp.body.ActDetailBody;
import com.galnonia.newsapp.body.ArticleBody;
import com.galnonia.newsapp.body.CardBody;
import com.galnonia.newsapp.body.CommentBody;
import com.galnonia.newsapp.body.FollowUserNewsBody;
import com.galnonia.newsapp.body.HotWordsBody;
import com.galnonia.newsapp.body.LikeCountBody;
import com.galnonia.newsapp.body.LiveHallBody;
import com.galnonia.newsapp.body.MsgBody;
import com.galnonia.newsapp.body.NewsDetailBody;
import com.galnonia.newsapp.body.NewsFlashBody;
import com.galnonia.newsapp.body.NewsRelateBody;
import com.galnonia.newsapp.body.NodeBody;
import com.galnonia.newsapp.body.OssBody;
import com.galnonia.newsapp.body.OssToken;
import com.galnonia.newsapp.body.PageBody;
import com.galnonia.newsapp.body.PersonalBody;
import com.galnonia.newsapp.body.PersonalDetailsBody;
import com.galnonia.newsapp.body.ShareBody;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

@Keep
public interface PaperService {

    @FormUrlEncoded
    @POST("content/detail")
    Observable<ContDetailPage> getVideoContent(@Field("contId") String contId, @Field("referer") String referer);

    // 新闻详情（表单提交）
    @FormUrlEncoded
    @POST("app/news/newsDetails")
    Observable<ContDetailPage> getContent(@Field("contId") long contId);

    /**
     * Both arguments become query parameters on a GET, so contId 42 with referer "home" requests
     * comment/commentList?contId=42&referer=home, and a null referer is omitted. Later pages go
     * through getCommentListNextUrl.
     */
    @GET("comment/commentList")
    Observable<CommentList> getCommentList(@Query("contId") long contId, @Query("referer") String referer);

    @GET
    Observable<CommentList> getCommentListNextUrl(@Url String url, @Query("c") long referer);

    /**
     * Fetches live news by GET with contId as a query parameter. getLiveDetails further down
     * reaches the same path by POST, with a Map body and an ApiResult wrapper.
     */
    @GET("app/liveNews/liveNewsDetails")
    Observable<LiveDetailPage> getVideoLive(@Query("contId") long contId);

    /**
     * Next-page form of the live detail: the given URL is used as-is, with referer appended as c,
     * and a null referer adds nothing.
     */
    @GET
    Observable<LiveDetailPage> getVideoLiveNextUrl(@Url String url, @Query("c") String referer);

    /**
     * Paths under jptnews-client-content-server have no leading slash, so they sit under whatever
     * path the base URL ends with. This call, specialNode and specialChildNode all take the same
     * nodeId query. They decode into ChannelContList, SpecialObject and ChannelContList
     * respectively.
     */
    @GET("jptnews-client-content-server/specialNodeSingle")
    Observable<ChannelContList> getSubjectNodeDetail(@Query("nodeId") String nodeId);

    /**
     * Takes only the next-page URL with no extra parameters, so everything the server needs must
     * already be in that URL.
     */
    @GET
    Observable<ChannelContList> getSubjectNodeDetailNextUrl(@Url String url);

    /**
     * Same nodeId query as the neighbouring subject calls, but the response decodes into
     * SpecialObject instead of a content list.
     */
    @GET("jptnews-client-content-server/specialNode")
    Observable<SpecialObject> getSubjectDetail(@Query("nodeId") String nodeId);

    @GET("jptnews-client-content-server/specialChildNode")
    Observable<ChannelContList> getSubjectNodeContList(@Query("nodeId") String nodeId);

    /**
     * The URL is passed unchanged. If it is relative, Retrofit resolves it against the base URL,
     * and a leading slash there would drop any base path.
     */
    @GET
    Observable<ChannelContList> getSubjectNodeContListNextUrl(@Url String nextPage);

    /**
     * Posts the same contId form field as getVideoContent, but under the
     * jptnews-client-content-server prefix, and decodes the result into ImageAssemble.
     */
    @FormUrlEncoded
    @POST("jptnews-client-content-server/content/detail")
    Observable<ImageAssemble> getImageSet(@Field("contId") String contId);

    // 频道
    @GET("nodeContList")
    Observable<ChannelContList> getJptNodeContList(@Query("nodeId") String nodeId);

    /**
     * Adds nodeId to the next-page URL on top of whatever query the URL already carries. Retrofit
     * appends the parameter and does not replace one of the same name.
     */
    @GET
    Observable<ChannelContList> getJptNodeContListNextUrl(@Url String url, @Query("nodeId") String nodeId);

    // 关注（我的订阅）
    @GET("follow/jptList")
    Observable<ChannelContList> getFollowUserList(@Query("userType") String userType);

    @GET
    Observable<ChannelContList> getFollowUserListNextUrl(@Url String url, @Query("userType") String userType);

    // 个人信息
    @POST("/user/userInfo")
    Observable<ApiResult<MineUsersData>> getUserInfo();

    // 加载页
    @POST("app/index/loading")
    Observable<ApiResult<WelcomeInfo>> getLoading();

    // 下载文件
    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String url);

    // 获取短信发送验证码
    @POST("/user/verifyCode")
    Observable<GetVerCode> getVerCode(@Body Map<String, String> params);

    // 验证码登陆
    @POST("/user/loginByCode")
    Observable<CheckVerCode> checkVerCode(@Body Map<String, String> params);

    // 密码登陆
    @POST("/user/loginByPwd")
    Observable<Login> loginRequest(@Body Map<String, String> params);

    // 第三方登录
    @POST("/user/loginByOauth")
    Observable<MineUsers> accreditLoginRequest(@Body Map<String, String> params);

    // 第三方绑定
    @POST("/user/accountBind")
    Observable<MineUsers> accreditBindRequest(@Body Map<String, String> params);

    // 修改密码
    @POST("/user/resetPwd")
    Observable<BaseInfo> postPwd(@Body Map<String, String> params);

    // 退出登录
    @POST("/user/logout")
    Observable<BaseInfo> logoutRequest(@Body Map<String, String> params);

    //修改头像
    @POST("/user/changePic")
    Observable<BaseInfo> changePic(@Body Map<String, String> params);

    //注销提示页面
    @POST("/user/cancellationNotice")
    Observable<CancellationNotice> cancellationNoticeRequestUrl();

    // 用户信息修改
    @POST("/user/userEdit")
    Observable<MineUsers> userEdit(@Body Map<String, String> params);

    //检测用户是否已提交注销
    @POST("/user/checkCancellation")
    Observable<BaseInfo> checkCancellation();

    // 重置手机号、绑定手机号
    @POST("/user/changeMobile")
    Observable<CheckVerCode> changeMobile(@Body Map<String, String> params);

    // 用户详情
    @POST("/user/userInfo")
    Observable<MineUsers> getMineUsers(@Body Map<String, String> params);

    // 注销账号
    @POST("/user/logoff")
    Observable<BaseInfo> logoff();

    /**
     * 查询直播类型
     */
    @POST("/livePre/liveType")
    Observable<ApiResult<Integer>> getLiveType(@Body Map<String, Object> params);

    // 详情底部评论列表
    @POST("comment/getCommentList")
    Observable<ApiResult<PageBody<CommentBody>>> getCommentBody(@Body Map<String, Object> params);

    // 竖版视频列表
    @POST("/app/news/verticalVideo")
    Observable<ApiResult<PageBody<NewsDetailBody>>> getVerticalVideoData(@Body Map<String, Object> params);

    /**
     * 用户意见反馈
     */
    @POST("inter/feedBack")
    Observable<BaseInfo> userFeedbackSubmit(@Body Map<String, Object> params);

    /**
     * 获取APn信息
     */
    @GET("/clt/v3/msgPushApn.msp")
    Observable<BaseInfo> msgPushApn(@Query("token") String token, @Query("mac") String mac, @Query("operateType") String operateType);

    /**
     * 添加评论
     */
    @POST("comment/addComment")
    Observable<ApiResult<CommentBody>> addComment(@Body Map<String, Object> params);

    /**
     * 删除评论
     */
    @POST("comment/delComment")
    Observable<ApiResult<String>> deleteComment(@Body Map<String, Object> params);

    /**
     * 收藏
     */
    @POST("favorite/addFavorite")
    Observable<BaseInfo> addFavorite(@Body Map<String, Object> params);

    // 获取OSS信息
    @POST("file/getOssInfo")
    Observable<ApiResult<OssBody>> getOssInfo();

    // 获取OSS文件上传信息
    @POST("file/getOssInfo")
    Observable<ApiResult<OssToken>> getOssToken();

    // 我的消息-展示红点
    @POST("userMsg/redDot")
    Observable<RedMark> getMsgMark();

    /**
     * 获取快讯新闻内容
     */
    @POST("fastNews/page")
    Observable<ApiResult<PageBody<NewsFlashBody>>> fastNewsContent(@Body RequestBody params);

    /**
     * 获取所有关注节点
     */
    @POST("nodeFollow/followPageAllNodes")
    Observable<ApiResult<ArrayList<NodeBody>>> followPageAllNodes();

    /**
     * 获取关注用户新闻
     */
    @POST("nodeFollow/followNodeContentPage")
    Observable<ApiResult<FollowUserNewsBody>> followUserNewsList(@Body RequestBody params);

    /**
     * 大家都在搜
     */
    @GET("app/hotSearch/words")
    Observable<ApiResult<ArrayList<HotWordsBody>>> doSearchWords();

    /**
     * 搜索
     */
    @POST("search/v2/news")
    Observable<ApiResult<PageBody<CardBody>>> doSearchByWord(@Body RequestBody params);

    /**
     * 热门文章
     */
    @GET("app/hotSearch/news")
    Observable<ApiResult<ArrayList<CardBody>>> doHotArticle();

    /**
     * 热门股票话题
     */
    @GET("app/hotSearch/stocks")
    Observable<ApiResult<ArrayList<CardBody>>> doHotStocks();

    /**
     * 首页-数据
     */
    @POST("app/index/indexPage")
    Observable<ApiResult<ArticleBody>> indexPage(@Body RequestBody params);

    /**
     * 热门新闻列表
     */
    @POST("app/news/hotNewsList")
    Observable<ApiResult<ArticleBody>> hotNewsList(@Body RequestBody params);

    /**
     * 频道新闻
     */
    @POST("app/newsList/channelNewsList")
    Observable<ApiResult<ArticleBody>> channelNewsPage(@Body RequestBody params);

    /**
     * 节点新闻
     */
    @POST("app/newsList/nodeNewsList")
    Observable<ApiResult<ArticleBody>> nodeNewsPage(@Body RequestBody params);

    /**
     * 活动-数据
     */
    @POST("activity/activityDetailList")
    Observable<ApiResult<ActDetailBody>> activityDetailList(@Body Map<String, Object> params);

    /**
     * 活动-详情
     */
    @POST("activity/activityDetails")
    Observable<ApiResult<NewsDetailBody>> activityDetails(@Body Map<String, Object> params);

    /**
     * 活动-子作品列表
     */
    @POST("app/activity/activitySubProductionList")
    Observable<ApiResult<PageBody<CardBody>>> activitySubProductionList(@Body Map<String, Object> params);

    /**
     * 标签/个股频道
     */
    @POST("contentTag/contentList")
    Observable<ApiResult<ArticleBody>> tagArticle(@Body RequestBody params);

    /**
     * 新闻详情-视频新闻
     */
    @POST("app/news/videoDetails")
    Observable<ApiResult<NewsDetailBody>> getVideoDetails(@Body Map<String, Object> params);

    /**
     * 新闻详情-新闻
     */
    @POST("app/news/newsDetails")
    Observable<ApiResult<NewsDetailBody>> getNewsDetails(@Body Map<String, Object> params);

    /**
     * 新闻详情-直播新闻
     */
    @POST("app/liveNews/liveNewsDetails")
    Observable<ApiResult<NewsDetailBody>> getLiveDetails(@Body Map<String, Object> params);

    /**
     * 新闻详情-专题新闻
     */
    @POST("/specialNews/details")
    Observable<ApiResult<NewsDetailBody>> getSpecialNewsDetails(@Body Map<String, Object> params);

    /**
     * 新闻详情-图集新闻
     */
    @POST("app/news/imagesDetails")
    Observable<ApiResult<NewsDetailBody>> getImagesDetails(@Body Map<String, Object> params);

    /**
     * 新闻详情-语音
     */
    @POST("app/news/getContentVoice")
    Observable<ApiResult<ArrayList<VoiceResult>>> getContentVoice(@Body Map<String, Object> params);

    /**
     * 新闻详情-相关新闻
     */
    @POST("app/news/detailsRelatedNews")
    Observable<ApiResult<NewsRelateBody>> getDetailsRelatedNews(@Body Map<String, Object> params);

    /**
     * 获取E报分享信息
     */
    @GET("/app/share/getEpaper")
    Observable<ApiResult<ShareBody>> getEPaperShareInfo(@Query("newsUrl") String newsUrl);

    /**
     * 个人详情-个人文章
     */
    @POST("app/news/personalPage")
    Observable<ApiResult<PersonalBody>> getPersonalPage(@Body Map<String, Object> params);

    /**
     * 个人详情-个人评论
     */
    @POST("comment/userCommentList")
    Observable<ApiResult<PersonalBody>> getUserCommentList(@Body Map<String, Object> params);

    /**
     * 个人主页-用户评论
     */
    @GET("comment/userCommentList")
    Observable<UserCommentListData> getPersonalHomeUserComment(@Query("userId") String userId);

    /**
     * 个人主页-用户评论后续分页
     */
    @GET
    Observable<UserCommentListData> getPersonalHomeUserCommentNext(@Url String url);

    /**
     * 个人主页-用户内容
     */
    @GET("jptnews-client-content-server/userContList")
    Observable<ChannelContList> getPersonalHomeUserContent(@Query("userId") String userId, @Query("tabType") String tabType);

    /**
     * 个人主页-用户内容后续分页
     */
    @GET
    Observable<ChannelContList> getPersonalHomeUserContentNext(@Url String url);

    /**
     * 阅读历史
     */
    @POST("readHistory/myReadHisList")
    Observable<ApiResult<PageBody<CardBody>>> getReadHistory(@Body Map<String, Object> params);

    /**
     * 点赞
     */
    @POST("like/contLike")
    Observable<ApiResult<LikeCountBody>> likeContLike(@Body Map<String, Object> params);

    /**
     * 关注-获取用户关注接口
     */
    @POST("follow/followUser")
    Observable<ApiResult<String>> getFollowUser(@Body Map<String, Object> params);

    /**
     * 创建活动
     */
    @POST("app/activity/uploadActivity")
    Observable<ApiResult<Object>> uploadActivity(@Body RequestBody params);

    /**
     * 获取个人活动
     */
    @POST("userActivity/myActivity")
    Observable<ApiResult<ArticleBody>> myAct(@Body RequestBody params);

    /**
     * 个人详情
     */
    @POST("/app/activity/personalDetails")
    Observable<ApiResult<PersonalDetailsBody>> getPersonalDetailsBody(@Body Map<String, Object> params);

    /**
     * 关注-获取关注用户接口
     */
    @POST("follow/followUser")
    Observable<OrderResult> followUser(@Body Map<String, Object> params);

    /**
     * 预约-点击预约
     */
    @POST("/livePre/bookLive")
    Observable<ApiResult<Object>> bookLive(@Body Map<String, Object> params);

    /**
     * 直播大厅
     */
    @POST("app/liveNews/liveNewsList")
    Observable<ApiResult<PageBody<LiveHallBody>>> getLiveHallList(@Body Map<String, Object> params);

    /**
     * 收藏-我的收藏
     */
    @POST("/favorite/myFavoriteList")
    Observable<ApiResult<PageBody<CardBody>>> getMyFavoriteList(@Body Map<String, Object> params);

    /**
     * 评论点赞
     */
    @POST("like/commentLike")
    Observable<PraiseResult> commentPraise(@Body Map<String, Object> params);

    /**
     * 举报评论-提交举报
     */
    @POST("comment/complainComment")
    Observable<BaseInfo> commitReason(@Body Map<String, String> params);

    /**
     * 我的消息-清除红点
     */
    @POST("userMsg/delRedDot")
    Observable<ApiResult<String>> delRedDot();

    /**
     * 关注节点
     */
    @POST("nodeFollow/followNode")
    Observable<ApiResult<Object>> operationFollow(@Body RequestBody params);

    /**
     * 获取所有关注节点
     */
    @POST("nodeFollow/followNodeList")
    Observable<ApiResult<ArrayList<NodeBody>>> followNodeList();

    /**
     * 获取首页所有节点
     */
    @POST("app/index/indexPageAllNodes")
    Observable<ApiResult<ArrayList<NodeBody>>> getAllNodes(@Body RequestBody params);

    /**
     * 上报设备信息
     */
    @POST("app/msgPush/deviceReport")
    Observable<BaseInfo> deviceReport(@Body Map<String, Object> params);

    /**
     * 查询关注
     */
    @POST("nodeFollow/followStatus")
    Observable<ApiResult<Boolean>> followStatus(@Body RequestBody params);

    /**
     * 内容点赞
     */
    @POST("like/contLike")
    Observable<PraiseResult> contentPraise(@Body Map<String, Object> params);

    /***********************我的消息（关注用户）**************************************/
    /**
     * 后续分页
     */
    @GET
    Observable<ChannelContList> getMyFollowUsersNextUrl(@Url String url, @Query("userType") String userType);

    /***********************我的消息（回复我的）start**************************************/
    /**
     * 首次拉取数据
     */
    @GET("userMsg/replyMsgList")
    Observable<ReplyMsgListResponse> getReplyMsgList();

    /**
     * 后续分页
     */
    @GET
    Observable<ReplyMsgListResponse> getReplyMsgListNextUrl(@Url String url);
    /***********************我的消息（回复我的）end**************************************/

    /**
     * 专题节点新闻列表
     */
    @POST("specialNews/specialNodePage")
    Observable<ApiResult<PageBody<CardBody>>> getSpecialNodePageList(@Body Map<String, Object> params);

    /**
     * 上报报用户对新闻的不感兴趣
     */
    @POST("app/rcmd/dislike")
    Observable<ApiResult<Object>> dislike(@Body Map<String, Object> params);

    /**
     * 收藏的文章是否是被当前用户收藏
     */
    @POST("favorite/hasFavorite")
    Observable<NewDetailUserState> newDetailUserState(@Body Map<String, Object> params);

    /**
     * 获取用户的回复
     */
    @POST("userMsg/replyMsgList")
    Observable<ApiResult<PageBody<MsgBody>>> getReplyMsgList(@Body Map<String, Object> params);

    /**
     * 获取信息流推送列表(上拉下拉翻页)
     */
    @POST("inter/getMsgPushList")
    Observable<ApiResult<PageBody<CardBody>>> getMsgPushList(@Body Map<String, Object> params);

    /**
     * 一键绑定手机号
     */
    @POST("user/bindByOauth")
    Observable<CheckVerCode> oneClickBindMobile(@Body Map<String, String> params);

    /**
     * 一键登录
     */
    @POST("user/loginByOneClick")
    Observable<CheckVerCode> oneClickLogin(@Body Map<String, String> params);
}
