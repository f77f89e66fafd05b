/*
 * Captures a HomeDaoImpl, a String, a List and a boolean so that AreaDao.applyIdList can run
 * later. invoke forwards them in constructor order, with its argument cast to a Continuation.
 */
package app.data.dao;

import java.util.List;

public final class AreaVoiceListLambda implements kotlin.jvm.functions.Function1 {
    public final HomeDaoImpl area;
    public final String area2;
    public final List area3;
    public final boolean field;

    public AreaVoiceListLambda(HomeDaoImpl areaDao, String str, List area3, boolean flag) {
        this.area = areaDao;
        this.area2 = str;
        this.area3 = area3;
        this.field = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        return AreaDao.applyIdList(area, area2, area3, field, (kotlin.coroutines.Continuation) obj);
    }

}
