package reqt

/**
 * The edge of a Key: has, or a relation that carries an attribute.
 */
trait Edge extends Structure
