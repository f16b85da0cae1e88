package gui

/**
* Class that generates the ordinal method constraints, in the same way as the dollar method
*/
class OrdinalConstraints extends DollarConstraints
{
/**
 * This uses the same ordering constraints as DollarConstraints, registered under the ORDINAL name.
 */
override def toString = ORDINAL.toString
}
