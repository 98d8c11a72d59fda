/*
 * Generic callback with one method, work, that receives a T.
 */
package norrizo.app.Models;

public interface Workable<T> {
    void work(T t);
}
