package reqt

/**
 * The values of a Status attribute; ELICITED is the default.
 */
sealed trait StatusValue
case object ELICITED extends StatusValue
case object DROPPED extends StatusValue
