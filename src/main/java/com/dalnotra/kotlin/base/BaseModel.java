package com.dalnotra.kotlin.base;

import com.dalnotra.kotlin.http.HttpProvider;

/**
 * Model of an MVP page: the http services the library was set up with (CommonLibrary), A for the
 * api service and C for the cache service.
 */
public abstract class BaseModel<A, C> {

    @SuppressWarnings("unchecked")
    protected A mApiService = (A) HttpProvider.getInstance().provideApiService();

    @SuppressWarnings("unchecked")
    protected C mCacheService = (C) HttpProvider.getInstance().provideCacheService();
}
