/*
 * Single holder of the library's settings, created with the class and filled by one initLibrary
 * call that stores every argument as given, with no copy or check. The getters return the stored
 * values, so until initLibrary runs the references are null and startPage and pageSize are 0.
 * HttpProvider reads the base url, service classes and interceptors when it first builds its
 * client. ErrorHandler reads the handler map on each API error. The four page listeners have only
 * getters; nothing in this class assigns them, so they stay null.
 */
package com.dalnotra.kotlin.utils;

import android.app.Application;

import com.dalnotra.kotlin.http.net.IApiException;
import com.dalnotra.kotlin.listener.OnPageCreateListener;
import com.dalnotra.kotlin.listener.OnPageDestroyListener;
import com.dalnotra.kotlin.listener.OnPagePauseListener;
import com.dalnotra.kotlin.listener.OnPageResumeListener;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.Interceptor;

/**
 * Settings of the common library, given once by the application through initLibrary: the server
 * and its service interfaces (read by HttpProvider), the preferences file, paging, and the handlers
 * per result code (read by ErrorHandler).
 */
public class CommonLibrary {

    /**
     * Public and also returned by getInstance. The private constructor keeps it the only instance.
     */
    public static final CommonLibrary instance = new CommonLibrary();

    private Application application;
    private String baseUrl;
    private Class<?> apiServiceClass;
    private Class<?> cacheServiceClass;
    private String spName;
    private boolean debug;
    private int startPage;
    private int pageSize;
    private List<Interceptor> interceptors;
    /**
     * Keys are result codes of an IApiException. Each value is a Kotlin function that takes the
     * exception, seen from Java as a Function1 returning Unit.
     */
    private Map<Integer, Function1<IApiException, Unit>> errorHandleMap;

    private OnPageCreateListener onPageCreateListener;
    private OnPageResumeListener onPageResumeListener;
    private OnPagePauseListener onPagePauseListener;
    private OnPageDestroyListener onPageDestroyListener;

    public static CommonLibrary getInstance() {
        return instance;
    }

    private CommonLibrary() {
    }

    /**
     * @param interceptors   added to the http client after the library's own; may be null
     * @param errorHandleMap handler per result code of an IApiException; may be null
     */
    public void initLibrary(Application application, String baseUrl, Class<?> apiServiceClass, Class<?> cacheServiceClass,
                            String spName, boolean debug, int startPage, int pageSize, List<Interceptor> interceptors,
                            Map<Integer, Function1<IApiException, Unit>> errorHandleMap) {
        // Calling initLibrary again replaces every setting here, but HttpProvider keeps the client
        // and services it already built from the first values.
        this.application = application;
        this.baseUrl = baseUrl;
        this.apiServiceClass = apiServiceClass;
        this.cacheServiceClass = cacheServiceClass;
        this.spName = spName;
        this.debug = debug;
        this.startPage = startPage;
        this.pageSize = pageSize;
        this.interceptors = interceptors;
        this.errorHandleMap = errorHandleMap;
    }

    public Application getApplication() {
        return application;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public Class<?> getApiServiceClass() {
        return apiServiceClass;
    }

    public Class<?> getCacheServiceClass() {
        return cacheServiceClass;
    }

    public String getSpName() {
        return spName;
    }

    public boolean isDebug() {
        return debug;
    }

    public int getStartPage() {
        return startPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    public Map<Integer, Function1<IApiException, Unit>> getErrorHandleMap() {
        return errorHandleMap;
    }

    public OnPageCreateListener getOnPageCreateListener() {
        return onPageCreateListener;
    }

    public OnPageResumeListener getOnPageResumeListener() {
        return onPageResumeListener;
    }

    public OnPagePauseListener getOnPagePauseListener() {
        return onPagePauseListener;
    }

    public OnPageDestroyListener getOnPageDestroyListener() {
        return onPageDestroyListener;
    }
}
