/*
 * Packs one DAO and one argument into a Kotlin Function1 so that a single-argument DAO helper can
 * be called later with a Continuation. The mode chosen at construction decides which casts invoke
 * applies and which static helper on AreaDao, DeviceDao, HomeItemDao, HostDao or SceneDao it
 * calls.
 */
package app.data.dao;

import java.util.List;

/**
 * Mode fixes what area and area2 must hold: 0 HomeDaoImpl with String, 1 DeviceHomeDaoImpl with
 * List, 2 DeviceHomeDaoImpl with String, 3 HomeItemDaoImpl with List, 4 HostDaoImpl with String, any
 * other value SceneDaoImpl with String.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class QueryLambda implements kotlin.jvm.functions.Function1 {
    public final Object area;
    public final Object area2;
    // The mode is final, so one instance dispatches the same way on every invoke.
    public final int field;

    public QueryLambda(BaseDao baseDao, Object obj, int mode) {
        this.field = mode;
        this.area = baseDao;
        this.area2 = obj;
    }

    @Override
    public final Object invoke(Object p0) {
        Object continuation;
        int i = this.field;
        continuation = p0;
        // The casts happen here rather than in the constructor, which accepts any BaseDao and
        // Object. A mismatched pair only throws a ClassCastException when the lambda is invoked.
        switch (i) {
            case 0:
                HomeDaoImpl areaDao = (HomeDaoImpl) this.area;
                return AreaDao.applyId(areaDao, (String) this.area2, (kotlin.coroutines.Continuation) continuation);
            case 1:
                DeviceHomeDaoImpl deviceDaoImpl = (DeviceHomeDaoImpl) this.area;
                return DeviceDao.applyList(deviceDaoImpl, (List) this.area2, (kotlin.coroutines.Continuation) continuation);
            case 2:
                DeviceHomeDaoImpl deviceDao = (DeviceHomeDaoImpl) this.area;
                return DeviceDao.applyId(deviceDao, (String) this.area2, (kotlin.coroutines.Continuation) continuation);
            case 3:
                HomeItemDaoImpl homeItemDaoImpl = (HomeItemDaoImpl) this.area;
                return HomeItemDao.applyList(homeItemDaoImpl, (List) this.area2, (kotlin.coroutines.Continuation) continuation);
            case 4:
                HostDaoImpl hostDaoImpl = (HostDaoImpl) this.area;
                return HostDao.applyId(hostDaoImpl, (String) this.area2, (kotlin.coroutines.Continuation) continuation);
            // Every value other than 0 to 4 lands here, so an unknown mode is treated as a
            // SceneDaoImpl lookup by String.
            default:
                SceneDaoImpl sceneDaoImpl = (SceneDaoImpl) this.area;
                return SceneDao.applyId(sceneDaoImpl, (String) this.area2, (kotlin.coroutines.Continuation) continuation);
        }
    }
}
