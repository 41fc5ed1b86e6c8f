package challenges

/**
 * The challenges repository type that the app binds ([ChallengesRepositoryImpl]) and hands on
 * (SourceWrapper). Callers use no members of it.
 */
interface ChallengesRepository
