/*
 * Defers a five-string DAO call until a Continuation is supplied through invoke. The int selector
 * chooses between the DeviceDao and SceneDao versions of applyStrings, which take the same
 * argument shape.
 */
package app.data.dao;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SixStringLambda implements kotlin.jvm.functions.Function1 {
    public final Object area;
    public final String area2;
    // area3 is the selector, not data: 0 routes to DeviceDao.applyStrings and any other value to
    // SceneDao.applyStrings.
    public final int area3;
    public final String field;
    public final String field2;
    public final String field3;
    public final String field4;

    public SixStringLambda(BaseDao baseDao, String str, String str2, String str3, String str4, String str5, int i) {
        this.area3 = i;
        this.area = baseDao;
        this.area2 = str;
        this.field = str2;
        this.field2 = str3;
        this.field3 = str4;
        this.field4 = str5;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches pass the strings in the same order: area2, field, field2, field3, field4.
        // Only the DAO cast and the helper class differ.
        switch (this.area3) {
            case 0:
                DeviceHomeDaoImpl deviceDaoImpl = (DeviceHomeDaoImpl) this.area;
                return DeviceDao.applyStrings(deviceDaoImpl, this.area2, this.field, this.field2, this.field3,
                        this.field4, (kotlin.coroutines.Continuation) obj);
            default:
                SceneDaoImpl sceneDaoImpl = (SceneDaoImpl) this.area;
                return SceneDao.applyStrings(sceneDaoImpl, this.area2, this.field, this.field2, this.field3, this.field4, (kotlin.coroutines.Continuation) obj);
        }
    }
}
