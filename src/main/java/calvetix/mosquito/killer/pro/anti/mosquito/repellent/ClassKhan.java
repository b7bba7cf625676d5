/*
 * Declares an empty public class with no fields or methods.
 */
package calvetix.mosquito.killer.pro.anti.mosquito.repellent;

public class ClassKhan {
}
