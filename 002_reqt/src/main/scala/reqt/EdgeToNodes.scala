/*
 * Pairs an edge with the set of nodes it leads to, as a structure.
 */
package reqt

case class EdgeToNodes(edge: Edge, nodes: NodeSet) extends Structure
