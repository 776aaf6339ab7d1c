a /* c */ b // d
