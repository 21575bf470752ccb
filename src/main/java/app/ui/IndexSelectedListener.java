/*
 * Callback interface with one method that receives a selected int index.
 */
package app.ui;

public interface IndexSelectedListener {
    void onIndexSelected(int i);
}
