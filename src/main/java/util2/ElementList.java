/*
 * Wraps an ArrayList of items. The list constructor passes each element to StringUtil.checkCast
 * but stores null in its place, so the new list has the same size with null entries. snapshot
 * returns a new ArrayList holding the current items in order.
 */
package util2;

import util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ElementList
{
    public final ArrayList items = new ArrayList();

    public ElementList()
    {
    }

    public ElementList(List list)
    {
        Iterator iter = list.iterator();
        while (iter.hasNext())
        {
            StringUtil.checkCast(iter.next());
            items.add(null);
        }
    }

    public final ArrayList snapshot()
    {
        ArrayList copy = new ArrayList();
        Iterator iter = items.iterator();
        while (iter.hasNext())
        {
            Object item = iter.next();
            StringUtil.checkCast(item);
            copy.add(item);
        }
        return copy;
    }
}
