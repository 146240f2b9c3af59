/*
 * Retrofit interface declaring three endpoints, each resolved against the base URL set in NetWork.
 * Calls are created lazily there and run either with enqueue or with execute.
 */
package com.galtelor.onlinecourse.http;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface GitHubService {
    /**
     * Sends platform and page as form-encoded fields of a POST.
     */
    @FormUrlEncoded
    @POST("shopping/getShoppingManageList.action")
    Call<managelistbean> getGameInfo(@Field("platform") String platform,
                                                     @Field("page") String page);

    @GET("xiandu/categories")
    Call<Categories> getCategories();

    /**
     * Posts to the same path as getGameInfo but puts the device, member id, phone number and token
     * in headers and takes a prebuilt body; NetWork passes a form-encoded string here.
     */
    @POST("shopping/getShoppingManageList.action")
    Call<managelistbean> updateUserInfo(@Header("device") String  device,
                                        @Header("memberId") String  memberId,
                                        @Header("phoneNum") String  phoneNum,
                                        @Header("tokenId") String  tokenId,@Body RequestBody route);

}
