/*
 * Wraps API failures as an unchecked exception that carries the request model, a numeric code and
 * a message, and offers static helpers that turn any Throwable into text for the user. The helpers
 * hand the throwable to ErrorUtil to get a body string, a message or an error code. getShowToast
 * reads "err_msg" from that body, and getHttpExceptionMessage picks text by Retrofit HTTP status.
 * A lazily created shared instance keeps a status code through setCode and getCode, and isSuccess
 * checks it against 200. There are two message fields: errorMsg is set only by the constructor,
 * and error_msg only by the setters.
 */
package com.prireto.fc.http.error;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.prireto.fc.http.request.BaseRequestModel;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class ApiException extends RuntimeException {


    /**
     * WRONG_200 is the only value isSuccess accepts, and several of these constants are the cases
     * of the status switch below.
     */
    public static final int WRONG_200 = 200;



   public static final int WRONG_0 = 0;




    private BaseRequestModel httpRequest;

    public static final int WRONG_403 = 403;

    public static final int WRONG_404 = 404;

    public static final int WRONG_405 = 405;

    public static final int WRONG_500 = 500;

    public static final int WRONG_401= 401;

    public static final int WRONG_204 = 204;

    public static final int WRONG_201 = 201;

    public static final int WRONG_422 = 422;

    /**
     * The errorMsg given here is what the private lookup returns for every code except 500, which
     * gets a fixed message instead.
     */
    public ApiException(BaseRequestModel httpRequest, int code, String errorMsg){

        this.httpRequest = httpRequest;

        this.code = code;

        this.errorMsg = errorMsg;

    }

    private static ApiException instance = null;
    /**
     * Each instance keeps its own code; the shared one from getInstance() holds the HTTP status of
     * the last response.
     */
    private int code;

    /**
     * Used by getInstance, so the shared instance starts with code 0 and isSuccess stays false
     * until setCode(200).
     */
    public ApiException(){}

    private String errorMsg;

    /**
     * Synchronized, so concurrent first calls share one instance and no response's code is lost.
     */
    public static synchronized ApiException getInstance(){
        if (instance == null){
            instance = new ApiException();
        }
        return instance;
    }


    public void setCode(int code){
        this.code = code;
    }

    public int getCode(){
        return code;
    }

    /**
     * Only an exact match counts, so a stored 201 or 204 still reports not successful.
     */
    public boolean isSuccess(){
        return getCode() == WRONG_200;
    }

    public BaseRequestModel getHttpRequest() {
        return httpRequest;
    }

    private String getApiExceptionMessage(int code){
        switch (code) {
            case WRONG_500:
                return "程序出现错误";
            default:
                return errorMsg;
        }
    }

    /**
     * JSON and null-pointer failures are swallowed and the finally block swaps an empty result for
     * fixed failure text, so any returned value is non-empty. For example, a body of
     * {"err_msg":"x"} gives "x", while a body that is not a JSON object gives the fallback.
     */
    public static String getShowToast(Throwable e){
        String msg = "";
        try{
            if(e != null){
                String errorString = ErrorUtil.getInstance().getErrorString(e);

                JSONObject jsonObject = new JSONObject(errorString);
                if(jsonObject.has("err_msg")){
                    msg = jsonObject.getString("err_msg");
                }else{
                    msg = "";
                }
            }
        }catch (JSONException r){
            r.printStackTrace();
        }catch (NullPointerException r){
            r.printStackTrace();
        }finally {
            if(TextUtils.isEmpty(msg)){
                msg = "失败" ;
            }
        }
        return  msg;
    }

    /**
     * Statuses 403 and 405 get fixed text; 401, 404, 422 and 500 take ErrorUtil's message; any
     * other status, or a throwable that is not an HttpException, leaves msg empty for the fallback
     * below.
     */
    public static String getHttpExceptionMessage(Throwable e){
        String msg = "";
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;

            switch (httpException.code()) {
                case WRONG_401:
                    msg = ErrorUtil.getInstance().getErrorMessage(e);
                    break;

                case WRONG_403://无权限
                    msg = "没有权限";
                    break;

                case WRONG_404:
                    msg = ErrorUtil.getInstance().getErrorMessage(e);
                    break;

                case WRONG_405://非法请求
                    msg = "操作方法不允许";
                    break;

                case WRONG_422:
                    //数据验证失败
                    msg = ErrorUtil.getInstance().getErrorMessage(e);
                    break;

                case WRONG_500:
                    msg = ErrorUtil.getInstance().getErrorMessage(e);
                    break;

            }

        }
        // This also covers ErrorUtil returning empty for a mapped status, and the result can still
        // be null when the throwable has no message.
        if(TextUtils.isEmpty(msg)){
            msg = e.getMessage();
        }
        return msg;
    }

    public static String getHttpExceptionErrCode(Throwable e){
        return ErrorUtil.getInstance().getErroCode(e);
    }

    public void handlerError(Throwable e){
        getCode();
    }

    /**
     * This field is distinct from errorMsg: it is filled by setError_msg or parsed from a response
     * body by setErrorMsg, and read through getError_msg.
     */
    private String error_msg;
    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }



    /**
     * Null or empty input leaves error_msg unchanged, and so does a body that is not a JSON object
     * or has no "err_msg". This sets error_msg, not errorMsg.
     */
    public void setErrorMsg(String resBodyStr) {
        if(TextUtils.isEmpty(resBodyStr)){
            return;
        }

        com.alibaba.fastjson.JSONObject resObject;
        try {
            resObject = JSON.parseObject(resBodyStr);
        } catch (com.alibaba.fastjson.JSONException notJson) {
            return;
        }
        if(resObject!=null && resObject.containsKey("err_msg")){
            error_msg = resObject.getString("err_msg");
        }
    }



}
