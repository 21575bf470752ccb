/*
 * Contract for turning a JSONObject into a ParsedObject within a ParseContext; it may throw
 * JSONException.
 */
package json;

import parsing.ParseContext;

import parsed.ParsedObject;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonParser {

    ParsedObject parse(ParseContext context, JSONObject jsonObject) throws JSONException;

}
