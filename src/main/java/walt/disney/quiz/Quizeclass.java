/*
 * Declares an empty public class that has no fields or methods.
 */
package walt.disney.quiz;

public class Quizeclass {
}
