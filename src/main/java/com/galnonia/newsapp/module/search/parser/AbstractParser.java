package com.galnonia.newsapp.module.search.parser;

import com.galnonia.newsapp.exception.BaseException;
import com.galnonia.newsapp.exception.ParseException;
import com.galnonia.newsapp.model.searchmodel.BaseType;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Parser whose subclasses read the JSON in parseInner; a JSON or IO failure becomes a
 * ParseException.
 */
public abstract class AbstractParser<T extends BaseType> implements Parser<T> {

    public abstract T parseInner(String json) throws JSONException, IOException, BaseException, ParseException;

    @Override
    public T parse(String content) throws BaseException, ParseException {
        try {
            return parseInner(content);
        } catch (JSONException | IOException e) {
            throw new ParseException(e.getMessage());
        }
    }

    /** The value under key as text, "" when it is missing or null. */
    protected String getString(JSONObject object, String key) {
        return object.isNull(key) ? "" : object.optString(key);
    }
}
