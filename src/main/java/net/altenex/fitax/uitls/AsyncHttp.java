/*
 * Sends an empty-body POST to a URL through OkHttp without blocking, then passes the response body
 * stream, the URL and a file name taken from the Content-Disposition header to an AsyncCallback.
 * Network failures go to asyncFailed instead. Both callbacks run on an OkHttp worker thread, not
 * on the caller's thread.
 */
package net.altenex.fitax.uitls;

import com.alibaba.android.arouter.utils.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

class AsyncHttp {
    OkHttpClient mOkHttpClient;


    public void getAsyncHttp(final String Url, final AsyncCallback asyncCallback) {
        //POST请求
        mOkHttpClient = new OkHttpClient();
        Request.Builder requestBuilder = new Request.Builder().url(Url);
        //如果是post请求，需要构建一个RequestBody对象，用来存放提交的数据

        RequestBody body= RequestBody.create(null, new byte[0]);
        requestBuilder.method("POST",body);
        Request request =requestBuilder.build();
        Call mcall= mOkHttpClient.newCall(request);
        mcall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                asyncCallback.asyncFailed(e);

                //网络访问失败。
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body stream is passed on unread and is not closed here, so the callback must
                // consume it.
                InputStream in = response.body().byteStream();
                response.networkResponse();

                asyncCallback.asyncLoader(in,Url,getHeaderFileName(response));
            }
        });
    }


    /**
     * 获取头文件中的文件名
     */
    private static String getHeaderFileName(Response response) {
        // A missing or empty header gives the fixed default PDF name. Otherwise the whole header
        // value is URL-decoded as UTF-8 and each "filename=" in it is removed, so any other header
        // parts stay in the result.
        String dispositionHeader = response.header("Content-Disposition");
        if (TextUtils.isEmpty(dispositionHeader)){
            return"凭证预览.pdf";
        }

        try {
            String fileName=URLDecoder.decode(dispositionHeader, "UTF-8");
            if (!TextUtils.isEmpty(fileName)){
                return fileName.replace("filename=","");
            }else {
                return"";
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return"凭证预览.pdf";
        }


    }


    public interface AsyncCallback{
        void asyncLoader(InputStream inputStream,String url,String fileName);
        void asyncFailed(IOException e);
    }
}
