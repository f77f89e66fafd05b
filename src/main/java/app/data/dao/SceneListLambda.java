/*
 * Captures a SceneDaoImpl, a String, a List and a boolean so that SceneDao.applyIdList can run
 * later. invoke passes them in constructor order and casts its argument to a Continuation.
 */
package app.data.dao;

import java.util.List;

public final class SceneListLambda implements kotlin.jvm.functions.Function1 {
    public final SceneDaoImpl area;
    public final String area2;
    public final List area3;
    public final boolean field;

    public SceneListLambda(SceneDaoImpl sceneDaoImpl, String str, List list, boolean flag) {
        this.area = sceneDaoImpl;
        this.area2 = str;
        this.area3 = list;
        this.field = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        return SceneDao.applyIdList(area, area2, area3, field, (kotlin.coroutines.Continuation) obj);
    }
}
