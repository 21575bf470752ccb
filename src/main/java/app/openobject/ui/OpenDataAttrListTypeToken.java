/*
 * Fixes BaseAdapter's type argument to a list of OpenDataObjectInfoAttrList, recorded in this
 * subclass's signature.
 */
package app.openobject.ui;

import com.weltevik.managetogether.core.models.OpenDataObjectInfoAttrList;

import java.util.List;

import app.json.BaseAdapter;

public final class OpenDataAttrListTypeToken extends BaseAdapter<List<? extends OpenDataObjectInfoAttrList>> {}
