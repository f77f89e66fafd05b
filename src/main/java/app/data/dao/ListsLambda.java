/*
 * Holds a DeviceHomeDaoImpl, a String and three lists for a deferred DeviceDao.applyIdLists call.
 * invoke passes them in constructor order and casts its single argument to the Continuation that
 * the call needs.
 */
package app.data.dao;

import java.util.List;

public final class ListsLambda implements kotlin.jvm.functions.Function1 {
    public final DeviceHomeDaoImpl area;
    public final String area2;
    public final List area3;
    public final List area4;
    public final List area5;

    public ListsLambda(DeviceHomeDaoImpl deviceDaoImpl, String str, List list, List list2, List list3) {
        this.area = deviceDaoImpl;
        this.area2 = str;
        this.area3 = list;
        this.area4 = list2;
        this.area5 = list3;
    }

    @Override
    public final Object invoke(Object obj) {
        return DeviceDao.applyIdLists(area, area2, area3, area4, area5, (kotlin.coroutines.Continuation) obj);
    }

}
