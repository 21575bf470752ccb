/*
 * Contract with one method, dispose, for releasing a held resource.
 */
package app.rx.disposable;

public interface Disposable {

    void dispose();
}
