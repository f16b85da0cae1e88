package reqt

/**
 * What a solver looks for: one solution (Satisfy) or every solution (FindAll).
 */
sealed trait SearchType
case object Satisfy extends SearchType
case object FindAll extends SearchType
