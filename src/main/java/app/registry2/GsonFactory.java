/*
 * Holds a Koin module built once from KoinModuleLambda variant 4, plus a factory for Gson
 * instances with custom deserializers. createGson registers one parser per model type. Through
 * TypeToken subclasses it also registers parsers for the generic types List<AdditionalValue> and
 * List<YearFilter>.
 */
package app.registry2;

import org.koin.core.module.Module;
import app.koin.modules.KoinModuleLambda;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.weltevik.managetogether.core.models.AdditionalValue;
import com.weltevik.managetogether.core.models.DraftData;
import com.weltevik.managetogether.core.models.MessageSearchResponse;
import com.weltevik.managetogether.core.models.YearFilter;
import com.weltevik.managetogether.core.models.parcer.AdditionalValueListParser;
import com.weltevik.managetogether.core.models.parcer.AdditionalValueParser;
import com.weltevik.managetogether.core.models.parcer.DraftValueParser;
import com.weltevik.managetogether.core.models.parcer.MessageSearchParser;
import com.weltevik.managetogether.core.models.parcer.YearFilterParser;
import com.weltevik.managetogether.core.models.parcer.YearFilterParserListParser;

public abstract class GsonFactory{
    public static final Module instance;

    static{
        // The static block creates an empty Module, lets the lambda add its definitions and only
        // then publishes it in instance.
        KoinModuleLambda definitions = new KoinModuleLambda(4);
        Module config = new Module();
        definitions.invoke(config);
        instance = config;
    }

    /**
     * Each call builds a new GsonBuilder and returns a new Gson.
     */
    public static final Gson createGson(){
        GsonBuilder gb = new GsonBuilder();
        gb.registerTypeAdapter(DraftData.class, new DraftValueParser());
        gb.registerTypeAdapter(MessageSearchResponse.class, new MessageSearchParser());
        gb.registerTypeAdapter(AdditionalValue.class, new AdditionalValueParser());
        // registerTypeAdapter matches the exact type given, so list parsers are keyed on the
        // captured generic type from the TypeToken rather than on List.class.
        gb.registerTypeAdapter(new AdditionalValueListType().getType(), new AdditionalValueListParser());
        gb.registerTypeAdapter(YearFilter.class, new YearFilterParser());
        gb.registerTypeAdapter(new YearFilterListType().getType(), new YearFilterParserListParser());
        return gb.create();
    }
}
