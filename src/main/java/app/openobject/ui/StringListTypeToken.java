/*
 * Fixes BaseAdapter's type argument to a list of strings within this subclass's signature.
 */
package app.openobject.ui;

import java.util.List;

import app.json.BaseAdapter;

public final class StringListTypeToken extends BaseAdapter<List<? extends String>> {}
