package app.ui;

/**
 * Builds two-stage n7.d_2 chains that all share one w7.b cache.
 */
public final class RequestFactory {

    public final w7.b cache = new w7.b();

    // 指定クラス用のストリームを組み立てる
    public final n7.d_2 forClass(final Class clazz) {
        w7.b cache = this.cache;
        i7.a_2 firstStage = new i7.a_2(clazz);
        // Stage 0 reads from the shared cache and stage 1 wraps stage 0, both for the same class.
        n7.d_2 firstStream = new n7.d_2(cache, firstStage, 0);
        i7.a_2 secondStage = new i7.a_2(clazz);
        return new n7.d_2(firstStream, secondStage, 1);
    }
}
