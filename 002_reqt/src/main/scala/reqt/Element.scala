package reqt

/**
 * What a NodeSet holds: entities, attributes and their kinds.
 */
trait Element extends Structure
