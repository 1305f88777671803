/*
 * Declares a Retrofit multipart POST that sends a description part and one file part to a fixed
 * relative path and returns the raw response body.
 */
package cc.velnomex.kymeditation.network;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface FileUploadService {

    @Multipart
    @POST("document_detail/32056.html?spm=a2c4g.11186623.6.953.49704947s2GYBV")
    Observable<ResponseBody> upload(@Part("description") RequestBody requestBody, @Part MultipartBody.Part file);
}
