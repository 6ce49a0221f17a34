/*
 * Makes Retrofit responses pass through a filter before the Gson TypeAdapter reads them. convert
 * reads the whole body into a string and parses it as a JSON object. When that object has a "code"
 * field that is not 0, the string is rebuilt from BaseResponse with its data cleared. The
 * resulting text is then encoded again and handed to the adapter. The Gson instance and adapter
 * are supplied together by the package-private constructor.
 */
package com.jalsania.apigetway.convert;

import com.jalsania.base.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

public class MyGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    MyGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() reads the body to the end, so everything after this works on temp and never
        // rereads the stream; a body that is not a JSON object fails at getAsJsonObject.
        String temp = value.string();

        JsonParser parser = new JsonParser();
        JsonObject json = parser.parse(temp).getAsJsonObject();
        if (json.has("code")) {
            // Example: {"code":5,"data":{...}} is read as BaseResponse, data is set to null and
            // temp becomes Gson's serialization of that object, so only what BaseResponse holds
            // reaches the adapter; a code of 0 leaves temp untouched.
            BaseResponse baseResponse = gson.fromJson(temp,BaseResponse.class);
            // Drop the data payload of failed responses
            if (baseResponse.getCode() != 0) {
                baseResponse.setData(null);
                temp = gson.toJson(baseResponse);
            }
        }

        MediaType mediaType = value.contentType();
        // The charset from the response Content-Type, or UTF-8 when it names none, is used both to
        // encode temp and to decode it again, so the text round-trips unchanged.
        Charset charset = mediaType != null ? mediaType.charset(UTF_8) : UTF_8;
        ByteArrayInputStream is = new ByteArrayInputStream(temp.getBytes(charset));
        InputStreamReader in = new InputStreamReader(is, charset);
        JsonReader jsonReader = gson.newJsonReader(in);
        try {
            return adapter.read(jsonReader);
        } finally {
            // Closing the reader, the original ResponseBody and the byte stream in finally also
            // runs when adapter.read throws.
            in.close();
            value.close();
            is.close();
        }
    }
}
