package reqt

/**
 * What a model is made of; toScala is the text that builds it.
 */
trait Structure {
  def toScala: String = toString
}
