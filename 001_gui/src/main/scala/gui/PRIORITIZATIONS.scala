package gui

/**
 * Names the subdomain that holds the prioritization solutions.
 */
case object PRIORITIZATIONS
