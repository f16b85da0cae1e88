/*
 * A typed value; Model matches attributes to kinds by comparing productPrefix with the kind's
 * name.
 */
package reqt

trait Attribute[T] extends Element with Product {
  def value: T
}
