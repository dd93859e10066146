/*
 * Collects request parameters in five concurrent maps and turns them into name/value pairs or a
 * readable query-like string. Plain string entries are emitted as they are. nestedParams may hold
 * maps, lists, arrays and sets that flattenParam expands recursively into bracketed names.
 * toNameValuePairs feeds toEncodedString, which URL-encodes with the charset field. toString also
 * lists stream and file entries by placeholder and does no encoding, so its output differs from
 * toEncodedString.
 */
package com.mb.http;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class RequestParams
    implements Serializable
{

    /**
     * Character set name handed to URLEncodedUtils.format when encoding.
     */
    protected String charset;

    public RequestParams()
    {
    }

    /**
     * Expands one value into pairs under the given name. Map entries become name[key], or just key
     * at the top level where name is null; list and array elements become name[index]; each set
     * element reuses name itself; anything else becomes one pair via toString. For {"user":
     * {"tags": ["x", "y"], "id": 7}} the result is user[id]=7, user[tags][0]=x, user[tags][1]=y.
     */
    private List flattenParam(String paramString, Object paramObject)
    {
        LinkedList linkedlist = new LinkedList();
        if(paramObject instanceof Map)
        {
            Map map = (Map)paramObject;
            ArrayList arraylist1 = new ArrayList(map.keySet());
            // Keys are sorted when the first one is Comparable, so string keys come out in a
            // stable order instead of the hash map's iteration order.
            if(arraylist1.size() > 0 && (arraylist1.get(0) instanceof Comparable))
                Collections.sort(arraylist1);
            for(Iterator iterator4 = arraylist1.iterator(); iterator4.hasNext();)
            {
                Object obj3 = iterator4.next();
                // Non-string keys and null values are skipped and produce no pairs.
                if(obj3 instanceof String)
                {
                    Object obj4 = map.get(obj3);
                    if(obj4 != null)
                        linkedlist.addAll(flattenParam(paramString != null ? String.format(Locale.US, "%s[%s]", new Object[] {
                            paramString, obj3
                        }) : (String)obj3, obj4));
                }
            }

            return linkedlist;
        }
        if(paramObject instanceof List)
        {
            List list = (List)paramObject;
            int k = list.size();
            for(int l = 0; l < k; l++)
                linkedlist.addAll(flattenParam(String.format(Locale.US, "%s[%d]", new Object[] {
                    paramString, Integer.valueOf(l)
                }), list.get(l)));

        } else
        if(paramObject instanceof Object[])
        {
            Object aobj[] = (Object[])paramObject;
            int i = aobj.length;
            for(int j = 0; j < i; j++)
                linkedlist.addAll(flattenParam(String.format(Locale.US, "%s[%d]", new Object[] {
                    paramString, Integer.valueOf(j)
                }), aobj[j]));

        } else
        if(paramObject instanceof Set)
        {
            // A set has no indices, so its elements repeat the same name, for example tag=a and
            // tag=b.
            for(Iterator iterator3 = ((Set)paramObject).iterator(); iterator3.hasNext(); linkedlist.addAll(flattenParam(paramString, iterator3.next())));
        } else
        {
            linkedlist.add(new BasicNameValuePair(paramString, paramObject.toString()));
        }
        return linkedlist;
    }

    /**
     * String parameters come first, in the map's iteration order, followed by the flattened nested
     * parameters; stream and file entries are not included.
     */
    protected List toNameValuePairs()
    {
        LinkedList linkedlist = new LinkedList();
        for(Iterator iterator = stringParams.entrySet().iterator(); iterator.hasNext();)
        {
            java.util.Map.Entry entry = (java.util.Map.Entry)iterator.next();
            linkedlist.add(new BasicNameValuePair((String)entry.getKey(), (String)entry.getValue()));
        }

        linkedlist.addAll(flattenParam(null, nestedParams));
        return linkedlist;
    }

    protected String toEncodedString()
    {
        return URLEncodedUtils.format(toNameValuePairs(), charset);
    }

    /**
     * Builds name=value pieces joined by &, adding the separator only once something has been
     * written. Groups appear in a fixed order: strings, streams as STREAM, files and file entries
     * as FILE, then flattened nested values. With string a=1 and one stream s the result is
     * a=1&s=STREAM.
     */
    public String toString()
    {
        StringBuilder stringbuilder;
        Iterator iterator;
        Iterator iterator1;
        Iterator iterator2;
        Iterator iterator3;
        stringbuilder = new StringBuilder();
        iterator = stringParams.entrySet().iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            java.util.Map.Entry entry4 = (java.util.Map.Entry)iterator.next();
            if(stringbuilder.length() > 0)
                stringbuilder.append("&");
            stringbuilder.append((String)entry4.getKey());
            stringbuilder.append("=");
            stringbuilder.append((String)entry4.getValue());
        } while(true);
        // The STREAM placeholder is appended in the loop's update clause, after the body has
        // written the name and the equals sign.
        for(iterator3 = streamParams.entrySet().iterator(); iterator3.hasNext(); stringbuilder.append("STREAM"))
        {
            java.util.Map.Entry entry3 = (java.util.Map.Entry)iterator3.next();
            if(stringbuilder.length() > 0)
                stringbuilder.append("&");
            stringbuilder.append((String)entry3.getKey());
            stringbuilder.append("=");
        }

        iterator1 = fileParams.entrySet().iterator();
        do
        {
            if(!iterator1.hasNext())
                break;
            java.util.Map.Entry entry2 = (java.util.Map.Entry)iterator1.next();
            if(stringbuilder.length() > 0)
                stringbuilder.append("&");
            stringbuilder.append((String)entry2.getKey());
            stringbuilder.append("=");
            stringbuilder.append("FILE");
        } while(true);
        // As with streams, FILE is appended in the update clause after the name and equals sign.
        for(iterator2 = fileEntries.entrySet().iterator(); iterator2.hasNext(); stringbuilder.append("FILE"))
        {
            java.util.Map.Entry entry1 = (java.util.Map.Entry)iterator2.next();
            if(stringbuilder.length() > 0)
                stringbuilder.append("&");
            stringbuilder.append((String)entry1.getKey());
            stringbuilder.append("=");
        }

        for(Iterator iterator5 = flattenParam(null, nestedParams).iterator(); iterator5.hasNext();)
        {
            BasicNameValuePair pair = (BasicNameValuePair)iterator5.next();
            if(stringbuilder.length() > 0)
                stringbuilder.append("&");
            stringbuilder.append(pair.getName());
            stringbuilder.append("=");
            stringbuilder.append(pair.getValue());
        }

        return stringbuilder.toString();
    }

    /**
     * ConcurrentHashMap rejects null keys and values, so every entry put into these maps must be
     * non-null.
     */
    protected ConcurrentHashMap stringParams = new ConcurrentHashMap();
    protected ConcurrentHashMap streamParams = new ConcurrentHashMap();
    protected ConcurrentHashMap fileParams = new ConcurrentHashMap();
    protected ConcurrentHashMap fileEntries = new ConcurrentHashMap();
    /**
     * Holds the structured values that flattenParam expands; its keys become the top-level names.
     */
    protected ConcurrentHashMap nestedParams = new ConcurrentHashMap();
}
