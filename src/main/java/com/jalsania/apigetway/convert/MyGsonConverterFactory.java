/*
 * Retrofit converter factory built around one Gson instance. Response bodies go through
 * MyGsonResponseBodyConverter with the Gson adapter for the target type. Request bodies go to a
 * stock GsonConverterFactory built on the same Gson, so requests and responses use the same
 * serialisation settings.
 */
package com.jalsania.apigetway.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gson converters for the gateway's Retrofit: bodies are read by MyGsonResponseBodyConverter,
 * requests are written as Gson's own factory writes them.
 */
public final class MyGsonConverterFactory extends Converter.Factory {

    public static MyGsonConverterFactory create() {
        return create(new Gson());
    }

    public static MyGsonConverterFactory create(Gson gson) {
        // Fails when the factory is set up rather than on the first call.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new MyGsonConverterFactory(gson);
    }

    private final Gson gson;

    private final GsonConverterFactory mGsonConverterFactory;

    private MyGsonConverterFactory(Gson gson) {
        this.gson = gson;
        // Built once here and reused for every request body type.
        this.mGsonConverterFactory = GsonConverterFactory.create(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Every type gets a converter and this method never returns null, so Retrofit never asks a
        // converter factory added after this one for a response type.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new MyGsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return mGsonConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
