/*
 * Wraps one deferred DAO call as a Kotlin Function1 whose invoke argument is cast to the
 * Continuation. The field value picks the DAO class and the static AreaDao, HomeItemDao or
 * SceneDao helper that receives area and area2.
 */
package app.data.dao;

import com.alnonix.lmiotappv4.model.Area;
import com.alnonix.lmiotappv4.model.Scene;

import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class AreaSceneTaskLambda implements kotlin.jvm.functions.Function1 {
    public final Object area;
    public final Object area2;
    public final int field;

    public AreaSceneTaskLambda(BaseDao baseDao, Object obj, int mode) {
        this.field = mode;
        this.area = baseDao;
        this.area2 = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 pairs HomeDaoImpl with Area, 1 pairs HomeItemDaoImpl with Scene, and any other value
        // pairs SceneDaoImpl with List. A wrong pairing only fails, with a ClassCastException,
        // when invoke runs.
        switch (this.field) {
            case 0:
                HomeDaoImpl areaDao = (HomeDaoImpl) this.area;
                return AreaDao.applyArea(areaDao, (Area) this.area2, (kotlin.coroutines.Continuation) obj);
            case 1:
                HomeItemDaoImpl homeItemDaoImpl = (HomeItemDaoImpl) this.area;
                return HomeItemDao.applyScene(homeItemDaoImpl, (Scene) this.area2, (kotlin.coroutines.Continuation) obj);
            default:
                SceneDaoImpl sceneDaoImpl = (SceneDaoImpl) this.area;
                return SceneDao.applyList(sceneDaoImpl, (List) this.area2, (kotlin.coroutines.Continuation) obj);
        }
    }
}
