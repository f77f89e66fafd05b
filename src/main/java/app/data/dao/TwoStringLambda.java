/*
 * Captures a DeviceHomeDaoImpl and two strings so that DeviceDao.applyPair can run once invoke
 * supplies the Continuation.
 */
package app.data.dao;

public final class TwoStringLambda implements kotlin.jvm.functions.Function1 {
    public final DeviceHomeDaoImpl area;
    public final String area2;
    public final String area3;

    public TwoStringLambda(DeviceHomeDaoImpl deviceDaoImpl, String str, String str2) {
        this.area = deviceDaoImpl;
        this.area2 = str;
        this.area3 = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        return DeviceDao.applyPair(area, area2, area3, (kotlin.coroutines.Continuation) obj);
    }

}
