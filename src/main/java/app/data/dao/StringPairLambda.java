/*
 * Defers one of two SceneDao calls that take a SceneDaoImpl and two strings. The mode picks
 * applyPair or updatePair when invoke supplies the Continuation.
 */
package app.data.dao;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class StringPairLambda implements kotlin.jvm.functions.Function1 {
    public final int field;
    public final SceneDaoImpl area;
    public final String area2;
    public final String area3;

    public StringPairLambda(SceneDaoImpl sceneDaoImpl, String str, String str2, int mode) {
        this.field = mode;
        this.area = sceneDaoImpl;
        this.area2 = str;
        this.area3 = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 calls applyPair and any other value calls updatePair, with identical arguments.
        switch (this.field) {
            case 0:
                return SceneDao.applyPair(area, area2, area3, (kotlin.coroutines.Continuation) obj);
            default:
                return SceneDao.updatePair(area, area2, area3, (kotlin.coroutines.Continuation) obj);
        }
    }
}
